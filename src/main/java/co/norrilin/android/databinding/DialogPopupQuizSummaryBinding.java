/*
 * Inflates dialog_popup_quiz_summary and exposes the points text and the close button as final
 * public fields. Both inflate overloads end in DataBindingUtil.inflate, and the shorter one
 * supplies the default DataBindingComponent.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the dialog_popup_quiz_summary layout: the points earned and the close
 * button.
 */
public abstract class DialogPopupQuizSummaryBinding extends ViewDataBinding {
  public final TextView points;

  public final Button closeButton;

  /**
   * The subclass hands over slot 2 as points and slot 3 as closeButton. The heading text in slot 1
   * stays private to the subclass and has no field here.
   */
  protected DialogPopupQuizSummaryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView points, Button closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.points = points;
    this.closeButton = closeButton;
  }

  public static DialogPopupQuizSummaryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPopupQuizSummaryBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (DialogPopupQuizSummaryBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_popup_quiz_summary, root, attachToRoot, component);
  }
}
