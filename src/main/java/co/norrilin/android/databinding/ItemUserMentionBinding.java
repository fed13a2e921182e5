/*
 * Base binding for a mention suggestion row. It holds no public views, only the
 * ItemUserMentionViewModel last given to setViewModel. It also has inflate overloads for
 * R.layout.item_user_mention, and the three-argument overload passes DataBindingUtil's default
 * component to the four-argument one.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.feed.composer.ItemUserMentionViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the item_user_mention layout: one member suggested for an "@"
 * mention.
 */
public abstract class ItemUserMentionBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; the same view model type also backs ItemUserSelectedBinding.
   */
  protected ItemUserMentionViewModel mViewModel;

  protected ItemUserMentionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(ItemUserMentionViewModel viewModel);

  public ItemUserMentionViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemUserMentionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUserMentionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The result is cast to this base type, and its concrete subclass does the binding.
    return (ItemUserMentionBinding)DataBindingUtil.inflate(inflater, R.layout.item_user_mention, root, attachToRoot, component);
  }
}
