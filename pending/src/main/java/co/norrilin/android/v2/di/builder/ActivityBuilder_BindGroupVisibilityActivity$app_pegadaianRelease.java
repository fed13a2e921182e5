package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.di.module.CreateGroupModule;
import co.norrilin.android.v2.ui.group.visibility.GroupVisibilityActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindGroupVisibilityActivity$app_pegadaianRelease.GroupVisibilityActivitySubcomponent.class)
public abstract class ActivityBuilder_BindGroupVisibilityActivity$app_pegadaianRelease {

    private ActivityBuilder_BindGroupVisibilityActivity$app_pegadaianRelease() {}

    @Binds
    @IntoMap
    @ClassKey(GroupVisibilityActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupVisibilityActivitySubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into GroupVisibilityActivity
     * instances.
     */
    @Subcomponent(modules = CreateGroupModule.class)
    public interface GroupVisibilityActivitySubcomponent extends AndroidInjector<GroupVisibilityActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GroupVisibilityActivity> {}
    }

}
