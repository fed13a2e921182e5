/*
 * Describes a layout whose top level is a merge, so the three views are separate roots rather than
 * children of one container. The inflate methods therefore always attach to the given parent, and
 * the concrete binding receives the roots as an array.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the activity_select_skills layout: the skills list, the next button and the spinner, three roots of a merge.
 */
public abstract class ActivitySelectSkillsBinding extends ViewDataBinding {
  public final ListView listView;

  public final Button buttonNext;

  public final ProgressBar progressBar;

  protected ActivitySelectSkillsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ListView listView, Button buttonNext, ProgressBar progressBar) {
    // _root is only the first of the merged roots; the other views are reached through the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.buttonNext = buttonNext;
    this.progressBar = progressBar;
  }

  /**
   * There is no attachToRoot argument because a merge layout can only be inflated into a parent,
   * so root must not be null.
   */
  public static ActivitySelectSkillsBinding inflate(LayoutInflater inflater, ViewGroup root) {
    return inflate(inflater, root, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectSkillsBinding inflate(LayoutInflater inflater, ViewGroup root,
      DataBindingComponent component) {
    // true is fixed here for the same reason.
    return (ActivitySelectSkillsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_skills, root, true, component);
  }
}
