/*
 * Gives the conversation screen a typed handle on its inflated layout. inflate builds the view
 * tree from R.layout.v2_activity_conversation and returns the concrete binding, and the message
 * list is exposed as a public field. The view model is held here for getViewModel, while the
 * subclass decides what setting it does.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.android.v2.ui.conversation.ConversationViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_conversation layout: the messages, the message field and
 * the send button.
 */
public abstract class V2ActivityConversationBinding extends ViewDataBinding {
  /**
   * Looked up by its id when the layout is mapped; nothing in this binding fills or configures it.
   */
  public final RecyclerView rvMessages;

  protected ConversationViewModel mViewModel;

  protected V2ActivityConversationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvMessages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMessages = rvMessages;
  }

  public abstract void setViewModel(ConversationViewModel viewModel);

  public ConversationViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ActivityConversationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so both overloads inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityConversationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // DataBindingUtil.inflate builds the binding registered for this layout; the cast holds
    // because that class extends this one.
    return (V2ActivityConversationBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_conversation, root, attachToRoot, component);
  }
}
