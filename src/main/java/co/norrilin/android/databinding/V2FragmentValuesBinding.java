/*
 * Base binding type for the v2_fragment_values layout. It exposes the values RecyclerView and
 * inflates the layout through DataBindingUtil, which builds the concrete subclass that fills
 * rvValues in its constructor.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_fragment_values layout: the values of the profile.
 */
public abstract class V2FragmentValuesBinding extends ViewDataBinding {
  /**
   * Final, so the subclass constructor assigns it once from its mapped view array, and it then
   * stays the same for the life of this binding.
   */
  public final RecyclerView rvValues;

  protected V2FragmentValuesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvValues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvValues = rvValues;
  }

  public static V2FragmentValuesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default DataBindingComponent, which is null unless the app registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2FragmentValuesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast holds only because this layout resource maps to a binding of this type. If
    // attachToRoot is false, root only supplies layout params.
    return (V2FragmentValuesBinding)DataBindingUtil.inflate(inflater, R.layout.v2_fragment_values, root, attachToRoot, component);
  }
}
