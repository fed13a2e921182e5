/*
 * Makes FileDetailActivity injectable through dagger.android: a subcomponent bound to the activity
 * type creates its injector, and its builder enters the factory map under FileDetailActivity's
 * class.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.ui.post.file.FileDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindFileDetailActivity$app_pegadaianRelease.FileDetailActivitySubcomponent.class)
public abstract class ActivityBuilder_BindFileDetailActivity$app_pegadaianRelease {

    private ActivityBuilder_BindFileDetailActivity$app_pegadaianRelease() {}

    /**
     * Binding the builder as AndroidInjector.Factory lets the dispatcher create the subcomponent
     * without knowing its concrete type.
     */
    @Binds
    @IntoMap
    @ClassKey(FileDetailActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FileDetailActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface FileDetailActivitySubcomponent extends AndroidInjector<FileDetailActivity> {

        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<FileDetailActivity> {}

    }

}
