/*
 * Base binding type for the conversation-list layout. It exposes the conversation list view and
 * stores the ListConversationsViewModel that the concrete subclass binds. The static inflate calls
 * build it from the layout resource.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.android.v2.ui.listconversations.ListConversationsViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_list_conversations layout: the list of the user's conversations.
 */
public abstract class V2ActivityListConversationsBinding extends ViewDataBinding {
  /**
   * The subclass finds this view by id and binds no value to it.
   */
  public final RecyclerView rvConversations;

  /**
   * Null until setViewModel is called.
   */
  protected ListConversationsViewModel mViewModel;

  protected V2ActivityListConversationsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvConversations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvConversations = rvConversations;
  }

  /**
   * V2ActivityListConversationsBindingImpl stores the model, sets a dirty bit and queues a rebind.
   */
  public abstract void setViewModel(ListConversationsViewModel viewModel);

  public ListConversationsViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ActivityListConversationsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivityListConversationsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast assumes the layout resource yields this type; with attachToRoot true, the tree is
    // added to root.
    return (V2ActivityListConversationsBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_list_conversations, root, attachToRoot, component);
  }
}
