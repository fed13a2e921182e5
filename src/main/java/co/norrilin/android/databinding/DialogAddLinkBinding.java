/*
 * Defines the add-link dialog's binding: one EditText field and an ItemAddLinkViewModel slot. The
 * concrete binding implements setViewModel and keeps the field's text in step with the model in
 * both directions. getViewModel returns whatever was last set. Inflation goes through
 * DataBindingUtil with the dialog_add_link layout.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.feed.composer.ItemAddLinkViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the dialog_add_link layout: the composer's add-link field.
 */
public abstract class DialogAddLinkBinding extends ViewDataBinding {
  public final EditText link;

  /**
   * Null until setViewModel is called; the concrete binding reads it when it binds and when text
   * is typed.
   */
  protected ItemAddLinkViewModel mViewModel;

  protected DialogAddLinkBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText link) {
    // The subclass passes a count of 1 here, which reserves one slot for the model's link field.
    super(_bindingComponent, _root, _localFieldCount);
    this.link = link;
  }

  public abstract void setViewModel(ItemAddLinkViewModel viewModel);

  /**
   * Returns null before any model has been set.
   */
  public ItemAddLinkViewModel getViewModel() {
    return mViewModel;
  }

  public static DialogAddLinkBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAddLinkBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (DialogAddLinkBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_add_link, root, attachToRoot, component);
  }
}
