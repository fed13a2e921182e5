/*
 * Gives the custom-reason screen typed access to its inflated layout. The Next button and the
 * reason field are public fields, filled when the layout is mapped, and there is no view model.
 * inflate builds the view tree from R.layout.v2_activity_custom_reason, and bind wraps a tree that
 * already exists. Both fall back to DataBindingUtil's default component when none is passed.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_custom_reason layout: the reason field and its Next button.
 */
public abstract class V2ActivityCustomReasonBinding extends ViewDataBinding {
  /**
   * The binding sets no listener on this button or on the reason field.
   */
  public final Button nextButton;

  public final EditText reasonInput;

  protected V2ActivityCustomReasonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button nextButton, EditText reasonInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.reasonInput = reasonInput;
  }

  public static V2ActivityCustomReasonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityCustomReasonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast holds because the binding registered for this layout extends this class.
    return (V2ActivityCustomReasonBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_custom_reason, root, attachToRoot, component);
  }

  public static V2ActivityCustomReasonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityCustomReasonBinding bind(View view, DataBindingComponent component) {
    // The layout id picks which registered binding wraps the given view.
    return (V2ActivityCustomReasonBinding)bind(component, view, R.layout.v2_activity_custom_reason);
  }
}
