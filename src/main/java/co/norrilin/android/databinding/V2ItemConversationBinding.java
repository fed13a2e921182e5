/*
 * Declares the abstract binding for the v2_item_conversation row, with public fields for its
 * container, avatar and name views. It declares no variable, so these views show only what code
 * writes to them through the fields. inflate builds the layout through DataBindingUtil and casts
 * the result.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_item_conversation layout: a conversation: the other person's
 * picture and name.
 */
public abstract class V2ItemConversationBinding extends ViewDataBinding {
  /**
   * Root LinearLayout of the row; the subclass clears its tag during construction.
   */
  public final LinearLayout container;

  /**
   * Found by id; no binding expression writes an image into it.
   */
  public final ImageView avatar;

  /**
   * Found by id; no binding expression writes text into it.
   */
  public final TextView name;

  protected V2ItemConversationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, ImageView avatar, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.avatar = avatar;
    this.name = name;
  }

  public static V2ItemConversationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the overload that takes a component, passing the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemConversationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast assumes R.layout.v2_item_conversation maps to a subclass of this type.
    return (V2ItemConversationBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_conversation, root, attachToRoot, component);
  }
}
