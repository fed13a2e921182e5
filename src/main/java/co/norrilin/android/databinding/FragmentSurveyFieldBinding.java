/*
 * Gives typed access to the title, the question container and the next button of the
 * fragment_survey_field layout. Inflation goes through the two static methods. The shorter one
 * passes DataBindingUtil's default binding component to the longer one, which inflates the layout
 * and casts the result.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the fragment_survey_field layout: the survey's title, its questions and the next button.
 */
public abstract class FragmentSurveyFieldBinding extends ViewDataBinding {
  public final TextView textTitle;

  public final LinearLayout layoutQuestions;

  public final Button buttonNext;

  /**
   * The parameter order follows the subclass's super call: title, question container, next button.
   */
  protected FragmentSurveyFieldBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView textTitle, LinearLayout layoutQuestions, Button buttonNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.layoutQuestions = layoutQuestions;
    this.buttonNext = buttonNext;
  }

  public static FragmentSurveyFieldBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSurveyFieldBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // Casts the ViewDataBinding that DataBindingUtil.inflate returns; the cast fails if the layout
    // maps to another binding class.
    return (FragmentSurveyFieldBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_survey_field, root, attachToRoot, component);
  }
}
