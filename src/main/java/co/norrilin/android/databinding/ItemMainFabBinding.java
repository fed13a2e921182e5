/*
 * Base binding for one create-menu item. It exposes the button frame and the icon image as public
 * fields and keeps the FabModel last handed to setModel. Subclasses supply setModel and push the
 * model's values to the views. The static inflate overloads create the binding from
 * R.layout.item_main_fab.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import co.norrilin.android.model.datamodel.FabModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the item_main_fab layout: one item of the create menu: its button, icon and title.
 */
public abstract class ItemMainFabBinding extends ViewDataBinding {
  public final FrameLayout button;

  public final ImageView icon;

  /**
   * Null until setModel runs; getModel returns exactly what was last set, including null.
   */
  protected FabModel mModel;

  protected ItemMainFabBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      FrameLayout button,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
  }

  public abstract void setModel(FabModel model);

  public FabModel getModel() {
    return mModel;
  }

  public static ItemMainFabBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemMainFabBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding tied to item_main_fab.
    return (ItemMainFabBinding)DataBindingUtil.inflate(inflater, R.layout.item_main_fab, root, attachToRoot, component);
  }
}
