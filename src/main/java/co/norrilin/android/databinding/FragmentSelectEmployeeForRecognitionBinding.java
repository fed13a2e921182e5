/*
 * Gives direct, typed access to the paging list, progress bar and next button of the
 * fragment_select_employee_for_recognition layout. Callers inflate through either static method.
 * The three-argument form fills in the default binding component, then the four-argument form
 * inflates the layout resource and casts the result.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.ui.widget.listview.pagination.PagingListView;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the fragment_select_employee_for_recognition layout: the colleagues list and the next button.
 */
public abstract class FragmentSelectEmployeeForRecognitionBinding extends ViewDataBinding {
  public final PagingListView listView;

  public final ProgressBar progressBar;

  public final Button buttonNext;

  /**
   * The view order here must match the subclass's super call: list view, progress bar, then
   * button.
   */
  protected FragmentSelectEmployeeForRecognitionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, PagingListView listView, ProgressBar progressBar, Button buttonNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.progressBar = progressBar;
    this.buttonNext = buttonNext;
  }

  public static FragmentSelectEmployeeForRecognitionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSelectEmployeeForRecognitionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // If this layout resource resolves to another binding class, the cast throws
    // ClassCastException.
    return (FragmentSelectEmployeeForRecognitionBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_select_employee_for_recognition, root, attachToRoot, component);
  }
}
