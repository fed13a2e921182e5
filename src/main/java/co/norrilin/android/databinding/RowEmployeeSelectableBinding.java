/*
 * Declares the abstract binding for row_employee_selectable, which exposes an ImageView, two
 * TextViews and a CheckBox as public final fields set once by the constructor. It has no
 * variables, so nothing is bound through it. The inflate overloads call DataBindingUtil.inflate
 * with this layout id, the shorter one supplying the default binding component, and cast the
 * result to this type.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the row_employee_selectable layout: a colleague's picture, name and job title, with a check box.
 */
public abstract class RowEmployeeSelectableBinding extends ViewDataBinding {
  public final ImageView imageAvatar;

  public final TextView textName;

  public final TextView textJobTitle;

  public final CheckBox checkBox;

  /**
   * Subclasses must pass the four views in this parameter order; swapping the two TextViews would
   * still compile and leave textName pointing at the job title view.
   */
  protected RowEmployeeSelectableBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageAvatar, TextView textName, TextView textJobTitle, CheckBox checkBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageAvatar = imageAvatar;
    this.textName = textName;
    this.textJobTitle = textJobTitle;
    this.checkBox = checkBox;
  }

  public static RowEmployeeSelectableBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static RowEmployeeSelectableBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (RowEmployeeSelectableBinding)DataBindingUtil.inflate(inflater, R.layout.row_employee_selectable, root, attachToRoot, component);
  }
}
