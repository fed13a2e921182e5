package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.di.module.CreateGroupModule;
import co.norrilin.android.v2.ui.group.colleague.SelectColleagueActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindSelectColleagueActivity$app_pegadaianRelease.SelectColleagueActivitySubcomponent.class)
public abstract class ActivityBuilder_BindSelectColleagueActivity$app_pegadaianRelease {

    private ActivityBuilder_BindSelectColleagueActivity$app_pegadaianRelease() {}

    @Binds
    @IntoMap
    @ClassKey(SelectColleagueActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectColleagueActivitySubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into SelectColleagueActivity
     * instances.
     */
    @Subcomponent(modules = CreateGroupModule.class)
    public interface SelectColleagueActivitySubcomponent extends AndroidInjector<SelectColleagueActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<SelectColleagueActivity> {}
    }

}
