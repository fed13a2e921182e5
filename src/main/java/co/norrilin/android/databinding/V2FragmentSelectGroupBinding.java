/*
 * Declares the typed binding for the v2_fragment_select_group layout. It exposes the layout's
 * RecyclerView and inflates the layout through DataBindingUtil, while the concrete subclass does
 * the view lookup and the rebinding.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_fragment_select_group layout: a list of groups.
 */
public abstract class V2FragmentSelectGroupBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it is the same RecyclerView for the whole life
   * of the binding.
   */
  public final RecyclerView rvGroup;

  protected V2FragmentSelectGroupBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGroup = rvGroup;
  }

  public static V2FragmentSelectGroupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless the app has registered one with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2FragmentSelectGroupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast holds because DataBindingUtil builds the binding class registered for this layout
    // id. attachToRoot decides whether root becomes the parent or only supplies layout params.
    return (V2FragmentSelectGroupBinding)DataBindingUtil.inflate(inflater, R.layout.v2_fragment_select_group, root, attachToRoot, component);
  }
}
