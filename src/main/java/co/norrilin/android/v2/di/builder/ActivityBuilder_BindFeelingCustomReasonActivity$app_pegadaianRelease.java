/*
 * Registers CustomReasonV2Activity for dagger.android injection: the module declares a
 * subcomponent for this activity and contributes its builder, typed as an injector factory, to the
 * map keyed by activity class.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.feeling.feelingreason.CustomReasonV2Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindFeelingCustomReasonActivity$app_pegadaianRelease.CustomReasonV2ActivitySubcomponent.class)
public abstract class ActivityBuilder_BindFeelingCustomReasonActivity$app_pegadaianRelease {

    private ActivityBuilder_BindFeelingCustomReasonActivity$app_pegadaianRelease() {}

    @Binds
    @IntoMap
    @ClassKey(CustomReasonV2Activity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CustomReasonV2ActivitySubcomponent.Builder builder);

    /**
     * Calling inject on this subcomponent fills the injected fields of a CustomReasonV2Activity
     * instance from the parent component's graph.
     */
    @Subcomponent
    public interface CustomReasonV2ActivitySubcomponent extends AndroidInjector<CustomReasonV2Activity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CustomReasonV2Activity> {}
    }
}
