/*
 * Gives typed access to the colleagues layout. It holds the RecyclerView as a public field and the
 * current ListColleaguesViewModel, which the subclass's setViewModel writes and getViewModel
 * returns. The two inflate methods go through DataBindingUtil; the short one supplies the default
 * binding component.
 */
package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import co.norrilin.android.v2.ui.listcolleagues.ListColleaguesViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_fragment_colleagues layout: the colleague list under a pull-to-refresh.
 */
public abstract class V2FragmentColleaguesBinding extends ViewDataBinding {
  public final RecyclerView rvColleagues;

  /**
   * Null until a model is set. The subclass then binds a null list, loading false and no refresh
   * listener.
   */
  protected ListColleaguesViewModel mViewModel;

  protected V2FragmentColleaguesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount,
      RecyclerView rvColleagues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvColleagues = rvColleagues;
  }

  /**
   * Implementations store the model, raise its dirty bit and schedule a rebind.
   */
  public abstract void setViewModel(ListColleaguesViewModel viewModel);

  public ListColleaguesViewModel getViewModel() {
    return mViewModel;
  }

  public static V2FragmentColleaguesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2FragmentColleaguesBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding made for v2_fragment_colleagues.
    return (V2FragmentColleaguesBinding)DataBindingUtil.inflate(inflater, R.layout.v2_fragment_colleagues, root, attachToRoot, component);
  }
}
