/*
 * Registers FeelingTypeActivity with dagger.android by declaring a per-activity subcomponent and
 * mapping the activity's class to the subcomponent's builder in the injector factory map.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.feeling.feelingtype.FeelingTypeActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindFeelingTypeActivity$app_pegadaianRelease.FeelingTypeActivitySubcomponent.class)
public abstract class ActivityBuilder_BindFeelingTypeActivity$app_pegadaianRelease {

    private ActivityBuilder_BindFeelingTypeActivity$app_pegadaianRelease() {}

    /**
     * The dispatching injector reads this entry when injection is requested for a
     * FeelingTypeActivity instance.
     */
    @Binds
    @IntoMap
    @ClassKey(FeelingTypeActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeelingTypeActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface FeelingTypeActivitySubcomponent extends AndroidInjector<FeelingTypeActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FeelingTypeActivity> {}

    }

}
