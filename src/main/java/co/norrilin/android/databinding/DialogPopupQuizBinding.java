/*
 * Inflates dialog_popup_quiz and exposes its two named views, the FrameLayout container and the
 * ProgressBar progress, as final fields that callers use directly. Both inflate overloads end in
 * DataBindingUtil.inflate, and the three-argument one supplies the default DataBindingComponent.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the dialog_popup_quiz layout: the quiz's current page and the
 * progress shown while it loads.
 */
public abstract class DialogPopupQuizBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final ProgressBar progress;

  /**
   * The subclass passes in the views it found while mapping, so both fields are set once here and
   * never change afterwards.
   */
  protected DialogPopupQuizBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.progress = progress;
  }

  public static DialogPopupQuizBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPopupQuizBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (DialogPopupQuizBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_popup_quiz, root, attachToRoot, component);
  }
}
