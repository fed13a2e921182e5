/*
 * Registers the injector for ListConversationsActivity by declaring a child subcomponent and
 * putting its builder in the injector map under that class.
 */
package co.norrilin.android.v2.di.builder;

import co.norrilin.android.v2.ui.listconversations.ListConversationsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindListConversationsActivity$app_pegadaianRelease.ListConversationsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindListConversationsActivity$app_pegadaianRelease {

    private ActivityBuilder_BindListConversationsActivity$app_pegadaianRelease() {}

    /**
     * A dispatching injector looks up the instance's exact runtime class here, so a subclass of
     * the activity is not found and its injection fails.
     */
    @Binds
    @IntoMap
    @ClassKey(ListConversationsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListConversationsActivitySubcomponent.Builder builder);

    /**
     * Dagger-android subcomponent that performs member injection into ListConversationsActivity
     * instances.
     */
    @Subcomponent
    public interface ListConversationsActivitySubcomponent extends AndroidInjector<ListConversationsActivity> {

        /**
         * With no modules installed, the subcomponent offers only parent bindings plus the seeded
         * activity.
         */
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ListConversationsActivity> {}

    }

}
