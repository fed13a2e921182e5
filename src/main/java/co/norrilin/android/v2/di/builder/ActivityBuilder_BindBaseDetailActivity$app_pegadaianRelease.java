/*
 * Gives BaseDetailActivity its own dagger.android subcomponent and adds that subcomponent's
 * builder to the class-keyed map of injector factories, so the activity's injected fields can be
 * filled.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.post.BaseDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindBaseDetailActivity$app_pegadaianRelease.BaseDetailActivitySubcomponent.class)
public abstract class ActivityBuilder_BindBaseDetailActivity$app_pegadaianRelease {

    private ActivityBuilder_BindBaseDetailActivity$app_pegadaianRelease() {}

    /**
     * The key is BaseDetailActivity itself; lookups in the factory map go by exact class.
     */
    @Binds
    @IntoMap
    @ClassKey(BaseDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BaseDetailActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface BaseDetailActivitySubcomponent extends AndroidInjector<BaseDetailActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<BaseDetailActivity> {}

    }

}
