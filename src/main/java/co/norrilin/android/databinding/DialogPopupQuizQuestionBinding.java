/*
 * Inflates dialog_popup_quiz_question and exposes five views as final public fields: the counter,
 * question and result texts, the options RecyclerView and the next button. Callers fill and read
 * these directly; the subclass binds only the next button's label. Both inflate overloads lead to
 * DataBindingUtil.inflate, and the shorter one uses the default DataBindingComponent.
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
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the dialog_popup_quiz_question layout: a question: its number, text,
 * options, the answer's result and the next button.
 */
public abstract class DialogPopupQuizQuestionBinding extends ViewDataBinding {
  public final TextView counter;

  public final TextView question;

  public final RecyclerView options;

  public final TextView result;

  public final Button nextButton;

  /**
   * The view arguments arrive in the subclass's slot order, 1 to 5, and each is stored once.
   */
  protected DialogPopupQuizQuestionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView counter, TextView question, RecyclerView options, TextView result, Button nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counter = counter;
    this.question = question;
    this.options = options;
    this.result = result;
    this.nextButton = nextButton;
  }

  public static DialogPopupQuizQuestionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPopupQuizQuestionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (DialogPopupQuizQuestionBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_popup_quiz_question, root, attachToRoot, component);
  }
}
