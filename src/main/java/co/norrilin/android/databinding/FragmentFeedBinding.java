/*
 * Inflates fragment_feed and exposes the RecyclerView and the SwipeRefreshLayout as final public
 * fields. Both inflate overloads reach DataBindingUtil.inflate, and the three-argument one uses
 * the default DataBindingComponent.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the fragment_feed layout: a feed list under pull-to-refresh.
 */
public abstract class FragmentFeedBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, where the view is found by its id.
   */
  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The subclass passes slot 0, the root view itself, as swipeRefreshLayout, so this field and the
   * binding's root are the same view.
   */
  protected FragmentFeedBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  public static FragmentFeedBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentFeedBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (FragmentFeedBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_feed, root, attachToRoot, component);
  }
}
