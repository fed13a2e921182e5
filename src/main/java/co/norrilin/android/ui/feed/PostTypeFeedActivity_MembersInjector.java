/*
 * Assigns the Dagger-provided fragment injector straight to the activity's package-visible
 * fragmentInjector field.
 */
package co.norrilin.android.ui.feed;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class PostTypeFeedActivity_MembersInjector {

    public static void injectFragmentInjector(PostTypeFeedActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
        instance.fragmentInjector = fragmentInjector;
    }
}
