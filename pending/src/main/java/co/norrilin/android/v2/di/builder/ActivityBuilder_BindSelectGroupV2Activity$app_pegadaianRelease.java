package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.di.module.SelectGroupV2ActivityModule;
import co.norrilin.android.v2.ui.group.SelectGroupV2Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindSelectGroupV2Activity$app_pegadaianRelease.SelectGroupV2ActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSelectGroupV2Activity$app_pegadaianRelease {

    private ActivityBuilder_BindSelectGroupV2Activity$app_pegadaianRelease() {}

    @Binds
    @IntoMap
    @ClassKey(SelectGroupV2Activity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectGroupV2ActivitySubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into SelectGroupV2Activity
     * instances.
     */
    @Subcomponent(modules = SelectGroupV2ActivityModule.class)
    public interface SelectGroupV2ActivitySubcomponent extends AndroidInjector<SelectGroupV2Activity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SelectGroupV2Activity> {}
    }

}
