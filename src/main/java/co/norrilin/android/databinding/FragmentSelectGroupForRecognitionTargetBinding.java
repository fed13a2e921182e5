/*
 * Exposes the list view and progress bar of the fragment_select_group_for_recognition_target
 * layout as final fields. The three-argument inflate supplies DataBindingUtil's default component
 * and delegates to the four-argument one, which inflates that layout and casts the result.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the fragment_select_group_for_recognition_target layout: the groups list.
 */
public abstract class FragmentSelectGroupForRecognitionTargetBinding extends ViewDataBinding {
  public final ListView listView;

  public final ProgressBar progressBar;

  /**
   * The argument order must match the subclass: list view first, then progress bar.
   */
  protected FragmentSelectGroupForRecognitionTargetBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ListView listView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.progressBar = progressBar;
  }

  /**
   * With attachToRoot false, the inflated view is returned unattached, and root only supplies
   * layout parameters.
   */
  public static FragmentSelectGroupForRecognitionTargetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSelectGroupForRecognitionTargetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (FragmentSelectGroupForRecognitionTargetBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_select_group_for_recognition_target, root, attachToRoot, component);
  }
}
