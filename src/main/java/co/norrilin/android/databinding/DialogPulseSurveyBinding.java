/*
 * Inflates dialog_pulse_survey and exposes four views as final fields: a loading ProgressBar, an
 * error LinearLayout with its retry button, and the ViewPager for the survey. This binding gives
 * none of them a bound value, so their state is set by the code that holds the binding. The
 * inflate overloads meet at DataBindingUtil.inflate, and the short one uses the default
 * DataBindingComponent.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the dialog_pulse_survey layout: the survey pager, its loading spinner and the retry layout.
 */
public abstract class DialogPulseSurveyBinding extends ViewDataBinding {
  public final ProgressBar layoutLoading;

  public final LinearLayout layoutError;

  public final Button buttonRetry;

  public final ViewPager viewPager;

  /**
   * The views arrive as slots 1 to 4, in the id table's order, and each is assigned once.
   */
  protected DialogPulseSurveyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ProgressBar layoutLoading, LinearLayout layoutError, Button buttonRetry, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLoading = layoutLoading;
    this.layoutError = layoutError;
    this.buttonRetry = buttonRetry;
    this.viewPager = viewPager;
  }

  public static DialogPulseSurveyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPulseSurveyBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (DialogPulseSurveyBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_pulse_survey, root, attachToRoot, component);
  }
}
