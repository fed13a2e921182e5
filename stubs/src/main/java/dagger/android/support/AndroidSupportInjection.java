/*
 * Stand-in for dagger-android-support's dagger.android.support.AndroidSupportInjection: the served
 * artifact is built on the old support library; this is its androidx form. The fragment is
 * injected by the nearest parent fragment, activity or application that has a fragment injector.
 */
package dagger.android.support;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public final class AndroidSupportInjection {

  public static void inject(Fragment fragment) {
    HasSupportFragmentInjector host = findHasFragmentInjector(fragment);
    AndroidInjector<Fragment> injector = host.supportFragmentInjector();
    if (injector == null) {
      throw new NullPointerException(host.getClass() + ".supportFragmentInjector() returned null");
    }
    injector.inject(fragment);
  }

  private static HasSupportFragmentInjector findHasFragmentInjector(Fragment fragment) {
    for (Fragment parent = fragment.getParentFragment(); parent != null; parent = parent.getParentFragment()) {
      if (parent instanceof HasSupportFragmentInjector) {
        return (HasSupportFragmentInjector) parent;
      }
    }
    Activity activity = fragment.getActivity();
    if (activity instanceof HasSupportFragmentInjector) {
      return (HasSupportFragmentInjector) activity;
    }
    if (activity != null && activity.getApplication() instanceof HasSupportFragmentInjector) {
      return (HasSupportFragmentInjector) activity.getApplication();
    }
    throw new IllegalArgumentException("No injector was found for " + fragment.getClass().getCanonicalName());
  }

  private AndroidSupportInjection() {
  }
}
