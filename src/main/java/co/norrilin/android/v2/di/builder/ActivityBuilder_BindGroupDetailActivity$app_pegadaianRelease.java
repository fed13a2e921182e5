/*
 * Registers GroupDetailActivity for dagger.android injection: the module names a subcomponent for
 * the activity and binds its builder into the class-keyed factory map so the activity's fields can
 * be injected.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.group.GroupDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindGroupDetailActivity$app_pegadaianRelease.GroupDetailActivitySubcomponent.class)
public abstract class ActivityBuilder_BindGroupDetailActivity$app_pegadaianRelease {

    private ActivityBuilder_BindGroupDetailActivity$app_pegadaianRelease() {}

    /**
     * Without this map entry a GroupDetailActivity has no injector factory, and dagger.android
     * throws when asked to inject it.
     */
    @Binds
    @IntoMap
    @ClassKey(GroupDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupDetailActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface GroupDetailActivitySubcomponent extends AndroidInjector<GroupDetailActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GroupDetailActivity> {}

    }
}
