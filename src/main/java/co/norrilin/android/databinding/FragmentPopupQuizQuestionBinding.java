/*
 * Holds typed references to the question text view and the options list of the
 * fragment_popup_quiz_question layout and offers two inflate entry points. The shorter one
 * supplies the default binding component and hands off to the longer one, which inflates the
 * layout and casts the result to this type.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the fragment_popup_quiz_question layout: a question's text and options.
 */
public abstract class FragmentPopupQuizQuestionBinding extends ViewDataBinding {
  public final TextView question;

  public final RecyclerView options;

  /**
   * Subclasses pass in the views they found, and the local field count is handed unchanged to
   * ViewDataBinding.
   */
  protected FragmentPopupQuizQuestionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView question, RecyclerView options) {
    super(_bindingComponent, _root, _localFieldCount);
    this.question = question;
    this.options = options;
  }

  public static FragmentPopupQuizQuestionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPopupQuizQuestionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast relies on this layout resource being registered to this binding type; if it maps to
    // another class, a ClassCastException is thrown.
    return (FragmentPopupQuizQuestionBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_popup_quiz_question, root, attachToRoot, component);
  }
}
