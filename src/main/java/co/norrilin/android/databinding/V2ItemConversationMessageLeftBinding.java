/*
 * Declares the abstract binding for the v2_item_conversation_message_left row. It exposes the body
 * and time text views as public fields for the code that fills them. It has no variables; inflate
 * creates the layout through DataBindingUtil and casts the result to this type.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_item_conversation_message_left layout: a message of the other person.
 */
public abstract class V2ItemConversationMessageLeftBinding extends ViewDataBinding {
  /**
   * Found by id; no binding expression writes its text.
   */
  public final TextView body;

  /**
   * Found by id; like body, it shows only what code sets on it.
   */
  public final TextView time;

  protected V2ItemConversationMessageLeftBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView body, TextView time) {
    // The view fields are final and set once here from the subclass's mapped views.
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.time = time;
  }

  public static V2ItemConversationMessageLeftBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the overload that takes a component, passing the default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ItemConversationMessageLeftBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast assumes R.layout.v2_item_conversation_message_left maps to a subclass of this type.
    return (V2ItemConversationMessageLeftBinding)DataBindingUtil.inflate(inflater, R.layout.v2_item_conversation_message_left, root, attachToRoot, component);
  }
}
