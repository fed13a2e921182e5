/*
 * Declares the typed binding for the v2_fragment_user_profile layout. It exposes four views that
 * callers reach directly, holds the UserProfileViewModel variable and inflates the layout through
 * DataBindingUtil. Storing the view model and scheduling the rebind are left to the subclass
 * setter.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.user.profile.UserProfileViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_fragment_user_profile layout: the profile's pictures, names, counts
 * and actions, and the containers of its sections.
 */
public abstract class V2FragmentUserProfileBinding extends ViewDataBinding {
  public final ScrollView scrollView;

  public final Button changePasswordButton;

  public final LinearLayout valuesContainer;

  public final Button timeFilterButton;

  /**
   * Written by the subclass setter and read during binding and on clicks. It is null until
   * setViewModel is called.
   */
  protected UserProfileViewModel mViewModel;

  protected V2FragmentUserProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ScrollView scrollView, Button changePasswordButton, LinearLayout valuesContainer,
      Button timeFilterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.changePasswordButton = changePasswordButton;
    this.valuesContainer = valuesContainer;
    this.timeFilterButton = timeFilterButton;
  }

  /**
   * The implementation shown stores the model in mViewModel, marks it dirty and requests a rebind
   * so the views refresh.
   */
  public abstract void setViewModel(UserProfileViewModel viewModel);

  public UserProfileViewModel getViewModel() {
    return mViewModel;
  }

  public static V2FragmentUserProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2FragmentUserProfileBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The layout id fixes which binding class DataBindingUtil builds, and the cast relies on that
    // class extending this one.
    return (V2FragmentUserProfileBinding)DataBindingUtil.inflate(inflater, R.layout.v2_fragment_user_profile, root, attachToRoot, component);
  }
}
