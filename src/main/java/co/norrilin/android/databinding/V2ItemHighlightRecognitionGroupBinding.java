/*
 * Holds the views and the view model field for the recognition-group layout, leaving setViewModel
 * to a concrete subclass. The static inflate methods inflate that layout through DataBindingUtil
 * and cast the binding it returns to this type.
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

public abstract class V2ItemHighlightRecognitionGroupBinding extends ViewDataBinding {
  public final RelativeLayout container;

  public final ImageView recognitionImage;

  protected ItemHighlightViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observables the concrete binding may register.
   */
  protected V2ItemHighlightRecognitionGroupBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, RelativeLayout container, ImageView recognitionImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recognitionImage = recognitionImage;
  }

  public abstract void setViewModel(ItemHighlightViewModel viewModel);

  public static V2ItemHighlightRecognitionGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; root and attachToRoot keep their usual
    // LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemHighlightRecognitionGroupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
    return (V2ItemHighlightRecognitionGroupBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_highlight_recognition_group, root, attachToRoot, component);
  }
}
