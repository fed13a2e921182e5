/*
 * Holds the title text view and done button of the fragment_survey_end layout and lets callers
 * inflate it either with the default binding component or with one they supply. Both paths end in
 * DataBindingUtil.inflate with that layout and a cast to this type.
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
 * This is the base binding for the fragment_survey_end layout: the closing words and the done button.
 */
public abstract class FragmentSurveyEndBinding extends ViewDataBinding {
  public final TextView textTitle;

  public final Button buttonDone;

  /**
   * Views are assigned once here and stay final for the binding's lifetime.
   */
  protected FragmentSurveyEndBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView textTitle, Button buttonDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.buttonDone = buttonDone;
  }

  public static FragmentSurveyEndBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSurveyEndBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // A layout that resolves to a different binding class makes this cast fail with
    // ClassCastException.
    return (FragmentSurveyEndBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_survey_end, root, attachToRoot, component);
  }
}
