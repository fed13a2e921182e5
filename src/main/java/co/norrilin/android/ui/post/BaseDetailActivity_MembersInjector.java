/*
 * Dagger members-injection helper that assigns the supplied fragment dispatching injector straight
 * to a BaseDetailActivity's field, replacing any earlier value.
 */
package co.norrilin.android.ui.post;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class BaseDetailActivity_MembersInjector {
  public static void injectDispatchingFragmentInjector(BaseDetailActivity instance,
      DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector) {
    instance.dispatchingFragmentInjector = dispatchingFragmentInjector;
  }
}
