/*
 * Gives typed access to the title, description and start button of the fragment_survey_start
 * layout. The three-argument inflate supplies DataBindingUtil's default binding component and
 * forwards to the four-argument form, which inflates the layout and casts the result to this type.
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
 * This is the base binding for the fragment_survey_start layout: the survey's title, description and start button.
 */
public abstract class FragmentSurveyStartBinding extends ViewDataBinding {
  public final TextView textTitle;

  public final TextView textDescription;

  public final Button buttonStart;

  /**
   * Title and description are both TextViews, so only their order here tells them apart.
   */
  protected FragmentSurveyStartBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView textTitle, TextView textDescription, Button buttonStart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textTitle = textTitle;
    this.textDescription = textDescription;
    this.buttonStart = buttonStart;
  }

  /**
   * Passing attachToRoot as true adds the inflated view to root as well as returning the binding.
   */
  public static FragmentSurveyStartBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSurveyStartBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (FragmentSurveyStartBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_survey_start, root, attachToRoot, component);
  }
}
