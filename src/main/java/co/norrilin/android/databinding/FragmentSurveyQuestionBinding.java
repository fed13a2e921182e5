/*
 * Exposes the question text, the radio group of options and the answer field of the
 * fragment_survey_question layout, so one layout carries both a choice input and a free-text
 * input. Both inflate methods end in DataBindingUtil.inflate on that layout, and the shorter one
 * uses the default binding component.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the fragment_survey_question layout: one question with its options or its written answer.
 */
public abstract class FragmentSurveyQuestionBinding extends ViewDataBinding {
  public final TextView textQuestion;

  public final RadioGroup radioGroupOptions;

  public final EditText editAnswer;

  /**
   * The order of views matches the subclass: question text, radio group, answer field.
   */
  protected FragmentSurveyQuestionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView textQuestion, RadioGroup radioGroupOptions, EditText editAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textQuestion = textQuestion;
    this.radioGroupOptions = radioGroupOptions;
    this.editAnswer = editAnswer;
  }

  public static FragmentSurveyQuestionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSurveyQuestionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast fails with ClassCastException if the layout is registered to another binding class.
    return (FragmentSurveyQuestionBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_survey_question, root, attachToRoot, component);
  }
}
