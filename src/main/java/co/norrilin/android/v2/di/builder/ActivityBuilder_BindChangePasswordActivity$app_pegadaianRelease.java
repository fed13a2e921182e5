/*
 * Connects ChangePasswordActivity to dependency injection through dagger.android: a subcomponent
 * bound to this activity type provides the injector, and @Binds places its builder in the factory
 * map under the activity's class.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.user.changepassword.ChangePasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindChangePasswordActivity$app_pegadaianRelease.ChangePasswordActivitySubcomponent.class)
public abstract class ActivityBuilder_BindChangePasswordActivity$app_pegadaianRelease {

    private ActivityBuilder_BindChangePasswordActivity$app_pegadaianRelease() {}

    @Binds
    @IntoMap
    @ClassKey(ChangePasswordActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChangePasswordActivitySubcomponent.Builder builder);

    /**
     * Its inject method fills ChangePasswordActivity's injected fields with bindings from the
     * parent component.
     */
    @Subcomponent
    public interface ChangePasswordActivitySubcomponent extends AndroidInjector<ChangePasswordActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ChangePasswordActivity> {}

    }
}
