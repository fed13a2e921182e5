/*
 * Holds the UserProfileViewModel for the user-profile layout and exposes no views, so the layout's
 * parts are reached only through the root. The inflate overloads go through DataBindingUtil with
 * this layout id, and the three-argument form uses the default component.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.user.profile.UserProfileViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_user_profile layout: the toolbar and the container of
 * the profile page.
 */
public abstract class V2ActivityUserProfileBinding extends ViewDataBinding {
  /**
   * Set through the implementation's setViewModel; no bound view reads it.
   */
  protected UserProfileViewModel mViewModel;

  /**
   * The implementation passes zero local fields, as it observes nothing.
   */
  protected V2ActivityUserProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(UserProfileViewModel viewModel);

  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ActivityUserProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityUserProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2ActivityUserProfileBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_user_profile, root, attachToRoot, component);
  }
}
