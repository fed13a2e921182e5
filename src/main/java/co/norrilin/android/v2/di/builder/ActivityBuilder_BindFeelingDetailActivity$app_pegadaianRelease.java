/*
 * Gives FeelingDetailActivity a dagger.android subcomponent and maps the activity's class to that
 * subcomponent's builder, so a single dispatching injector can find it by class.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.feeling.FeelingDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindFeelingDetailActivity$app_pegadaianRelease.FeelingDetailActivitySubcomponent.class)
public abstract class ActivityBuilder_BindFeelingDetailActivity$app_pegadaianRelease {

    private ActivityBuilder_BindFeelingDetailActivity$app_pegadaianRelease() {}

    /**
     * Missing this module from the component leaves FeelingDetailActivity without a factory, and
     * injecting it then throws.
     */
    @Binds
    @IntoMap
    @ClassKey(FeelingDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeelingDetailActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface FeelingDetailActivitySubcomponent extends AndroidInjector<FeelingDetailActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FeelingDetailActivity> {}

    }

}
