/*
 * Gives callers a typed handle on the highlighted-recognition layout. Both static factories
 * inflate that resource through DataBindingUtil and cast the result to this type. The two
 * id-bearing views are exposed as public fields, and the model passed to setViewModel is kept in
 * mViewModel for the concrete subclass to read.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.home.adapter.ItemHighlightViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_item_highlight_recognition layout. It holds the two
 * id-bearing views and the view model field used by the subclass.
 */
public abstract class V2ItemHighlightRecognitionBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the subclass maps; it is never reassigned.
   */
  public final RelativeLayout container;

  /**
   * Handed in by the subclass, which also switches its visibility from the model.
   */
  public final ImageView recognitionImage;

  /**
   * Written only by subclasses in setViewModel; there is no getter here, so it is read only from
   * subclasses.
   */
  protected ItemHighlightViewModel mViewModel;

  /**
   * The local field count is the number of observables the subclass watches.
   */
  protected V2ItemHighlightRecognitionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout container, ImageView recognitionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recognitionImage = recognitionImage;
  }

  public abstract void setViewModel(ItemHighlightViewModel viewModel);

  public static V2ItemHighlightRecognitionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemHighlightRecognitionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast holds only while this layout resource is built with this binding type.
    return (V2ItemHighlightRecognitionBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_highlight_recognition, root, attachToRoot, component);
  }
}
