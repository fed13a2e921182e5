/*
 * Sets the activity's fragment injector field directly, relying on the field being package-private
 * within this package.
 */
package co.norrilin.android.ui.feed;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class LabelFeedActivity_MembersInjector {
    public static void injectDispatchingFragmentInjector(LabelFeedActivity activity, DispatchingAndroidInjector<Fragment> injector) {
        activity.dispatchingFragmentInjector = injector;
    }
}
