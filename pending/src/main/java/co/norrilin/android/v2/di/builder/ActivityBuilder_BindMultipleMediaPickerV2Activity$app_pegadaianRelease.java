package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.di.module.MultipleMediaPickerFragmentProvider;
import co.norrilin.android.v2.di.module.MultipleMediaPickerV2ActivityModule;
import co.norrilin.android.v2.ui.feed.multiplemedia.MultipleMediaPickerV2Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindMultipleMediaPickerV2Activity$app_pegadaianRelease.MultipleMediaPickerV2ActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMultipleMediaPickerV2Activity$app_pegadaianRelease {

    private ActivityBuilder_BindMultipleMediaPickerV2Activity$app_pegadaianRelease() {}

    @Binds
    @IntoMap
    @ClassKey(MultipleMediaPickerV2Activity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MultipleMediaPickerV2ActivitySubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into MultipleMediaPickerV2Activity
     * instances.
     */
    @Subcomponent(modules = {MultipleMediaPickerV2ActivityModule.class, MultipleMediaPickerFragmentProvider.class})
    public interface MultipleMediaPickerV2ActivitySubcomponent extends AndroidInjector<MultipleMediaPickerV2Activity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MultipleMediaPickerV2Activity> {}
    }

}
