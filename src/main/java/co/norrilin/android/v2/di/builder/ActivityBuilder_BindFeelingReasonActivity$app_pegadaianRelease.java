/*
 * Wires FeelingReasonV2Activity into dependency injection: the declared subcomponent supplies its
 * injector, and the builder is bound into the class-keyed factory map used by dagger.android.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.feeling.feelingreason.FeelingReasonV2Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindFeelingReasonActivity$app_pegadaianRelease.FeelingReasonV2ActivitySubcomponent.class)
public abstract class ActivityBuilder_BindFeelingReasonActivity$app_pegadaianRelease {

    private ActivityBuilder_BindFeelingReasonActivity$app_pegadaianRelease() {}

    /**
     * The ClassKey must name the exact activity class, since subclasses are not matched by this
     * map entry.
     */
    @Binds
    @IntoMap
    @ClassKey(FeelingReasonV2Activity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FeelingReasonV2ActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface FeelingReasonV2ActivitySubcomponent extends AndroidInjector<FeelingReasonV2Activity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FeelingReasonV2Activity> {}
    }
}
