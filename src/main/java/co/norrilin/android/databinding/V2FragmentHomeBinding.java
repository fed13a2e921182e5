/*
 * Holds the views of the home layout that callers use directly: the app bar and the two lists. It
 * also holds the home view model, which a subclass stores and binds. Callers get an instance from
 * either inflate overload, and both go through DataBindingUtil with this layout. The view model is
 * then passed in through setViewModel, which subclasses implement.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import co.norrilin.android.v2.ui.home.HomeViewModel;
import co.norrilin.culture.pegadaian.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * This is the base binding for the v2_fragment_home layout: the home tab's highlight carousel in a collapsing bar above the group list.
 */
public abstract class V2FragmentHomeBinding extends ViewDataBinding {
  public final AppBarLayout appbarLayout;

  public final RecyclerView rvHighlight;

  public final RecyclerView rvHome;

  /**
   * Null until setViewModel stores a value; getViewModel returns it as it is.
   */
  protected HomeViewModel mViewModel;

  protected V2FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      AppBarLayout appbarLayout,
      RecyclerView rvHighlight,
      RecyclerView rvHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarLayout = appbarLayout;
    this.rvHighlight = rvHighlight;
    this.rvHome = rvHome;
  }

  public abstract void setViewModel(HomeViewModel viewModel);

  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  public static V2FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, so callers with no component of their own
    // can leave out that argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2FragmentHomeBinding)DataBindingUtil.inflate(inflater, R.layout.v2_fragment_home, root, attachToRoot, component);
  }
}
