/*
 * Assigns the dispatching fragment injector into GeneralFeedActivity's package-visible field,
 * which therefore must not be private.
 */
package co.norrilin.android.ui.feed;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

public final class GeneralFeedActivity_MembersInjector {
  public static void injectFragmentInjector(
      GeneralFeedActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
