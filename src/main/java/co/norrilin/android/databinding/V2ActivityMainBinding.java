/*
 * Exposes the main screen's ten interactive views and its MainViewModel for the binding built from
 * v2_activity_main. inflate lets DataBindingUtil pick the concrete binding. setViewModel is left
 * to that subclass, which wires these views to the model.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.norrilin.android.ui.widget.FabImageView;
import co.norrilin.android.v2.ui.main.MainViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_main layout: the main screen's toolbar, tab content, tab bar, dropdown and create button.
 */
public abstract class V2ActivityMainBinding extends ViewDataBinding {
  /**
   * Clicking it calls onMoreClick on the view model, as clicking homeDropdownBackground does.
   */
  public final LinearLayout titleContainer;

  /**
   * Made VISIBLE or GONE from the view model's fabVisible.
   */
  public final FabImageView fab;

  public final FrameLayout homeDropdownBackground;

  public final TextView aboutUsMore;

  /**
   * tabHome through tabProfile pass indices 0 to 5 to onTabSelected, in the order they are
   * declared here.
   */
  public final TextView tabHome;

  public final TextView tabLearning;

  public final TextView tabActivities;

  public final TextView tabLeaderboard;

  public final TextView tabColleagues;

  public final TextView tabProfile;

  /**
   * Null until setViewModel stores a model. The subclass reads it on each pass and each click.
   */
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass may register. The
   * views arrive already found in the inflated tree.
   */
  protected V2ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      LinearLayout titleContainer,
      FabImageView fab,
      FrameLayout homeDropdownBackground,
      TextView aboutUsMore,
      TextView tabHome,
      TextView tabLearning,
      TextView tabActivities,
      TextView tabLeaderboard,
      TextView tabColleagues,
      TextView tabProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleContainer = titleContainer;
    this.fab = fab;
    this.homeDropdownBackground = homeDropdownBackground;
    this.aboutUsMore = aboutUsMore;
    this.tabHome = tabHome;
    this.tabLearning = tabLearning;
    this.tabActivities = tabActivities;
    this.tabLeaderboard = tabLeaderboard;
    this.tabColleagues = tabColleagues;
    this.tabProfile = tabProfile;
  }

  public abstract void setViewModel(MainViewModel viewModel);

  /**
   * Returns whatever setViewModel last stored, which may be null.
   */
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component, which may be null.
   */
  public static V2ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast holds while DataBindingUtil maps this layout to this class or a subclass.
    return (V2ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_main, root, attachToRoot, component);
  }
}
