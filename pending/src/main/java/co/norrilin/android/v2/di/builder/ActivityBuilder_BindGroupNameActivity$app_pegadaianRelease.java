package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.di.module.CreateGroupModule;
import co.norrilin.android.v2.ui.group.name.GroupNameActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindGroupNameActivity$app_pegadaianRelease.GroupNameActivitySubcomponent.class)
public abstract class ActivityBuilder_BindGroupNameActivity$app_pegadaianRelease {

    private ActivityBuilder_BindGroupNameActivity$app_pegadaianRelease() {}

    @Binds
    @IntoMap
    @ClassKey(GroupNameActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GroupNameActivitySubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into GroupNameActivity
     * instances.
     */
    @Subcomponent(modules = CreateGroupModule.class)
    public interface GroupNameActivitySubcomponent extends AndroidInjector<GroupNameActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GroupNameActivity> {}
    }

}
