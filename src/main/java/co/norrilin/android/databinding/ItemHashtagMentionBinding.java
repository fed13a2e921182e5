/*
 * Inflates item_hashtag_mention and exposes a binding whose only variable is an
 * ItemHashtagMentionViewModel. The subclass implements setViewModel, storing the model in
 * mViewModel and scheduling a rebind, and getViewModel returns whatever was stored last. To show
 * another suggestion in the same views, a caller sets a new model rather than inflating again.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import co.norrilin.android.v2.ui.feed.composer.ItemHashtagMentionViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the item_hashtag_mention layout: one hashtag suggested after "#".
 */
public abstract class ItemHashtagMentionBinding extends ViewDataBinding {
  /**
   * Null until setViewModel first runs; getViewModel returns null in that state.
   */
  protected ItemHashtagMentionViewModel mViewModel;

  protected ItemHashtagMentionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model and schedule a rebind rather than writing the text
   * immediately.
   */
  public abstract void setViewModel(ItemHashtagMentionViewModel viewModel);

  public ItemHashtagMentionViewModel getViewModel() {
    return mViewModel;
  }

  public static ItemHashtagMentionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHashtagMentionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // Throws ClassCastException if DataBindingUtil maps this layout to another binding type.
    return (ItemHashtagMentionBinding)DataBindingUtil.inflate(inflater, R.layout.item_hashtag_mention, root, attachToRoot, component);
  }
}
