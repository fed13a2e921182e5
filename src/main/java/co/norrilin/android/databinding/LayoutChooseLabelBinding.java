package co.norrilin.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This is the base binding for the layout_choose_label layout, included in the post composer. It
 * holds the row the composer fills with the chosen labels.
 */
public abstract class LayoutChooseLabelBinding extends ViewDataBinding {
  public final LinearLayout labelContainer;

  protected LayoutChooseLabelBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout labelContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelContainer = labelContainer;
  }
}
