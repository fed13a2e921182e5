/*
 * Stand-in for dagger-android-support's dagger.android.support.HasSupportFragmentInjector: the
 * served artifact is built on the old support library; this is its androidx form.
 */
package dagger.android.support;

import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;

public interface HasSupportFragmentInjector {

  AndroidInjector<Fragment> supportFragmentInjector();
}
