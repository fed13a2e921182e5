/*
 * Inflates dialog_popup_quiz_start and exposes the title and description texts and the start
 * button as final public fields, which the caller fills and hooks up. Both inflate overloads end
 * in DataBindingUtil.inflate, and the three-argument form passes the default DataBindingComponent.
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
 * This is the base binding for the dialog_popup_quiz_start layout: the quiz's title and description and
 * the start button.
 */
public abstract class DialogPopupQuizStartBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView description;

  public final Button startButton;

  /**
   * Receives the views in the order the subclass mapped them, slots 1 to 3, and stores each one
   * once.
   */
  protected DialogPopupQuizStartBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView title, TextView description, Button startButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.description = description;
    this.startButton = startButton;
  }

  public static DialogPopupQuizStartBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPopupQuizStartBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (DialogPopupQuizStartBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_popup_quiz_start, root, attachToRoot, component);
  }
}
