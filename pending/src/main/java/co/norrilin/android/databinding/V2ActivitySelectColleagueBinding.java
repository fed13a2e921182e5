package co.norrilin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.norrilin.android.v2.ui.group.colleague.SelectColleagueViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * This is the base binding for the v2_activity_select_colleague layout: the colleague search, the
 * colleagues picked and the colleagues found.
 */
public abstract class V2ActivitySelectColleagueBinding extends ViewDataBinding {
  public final RecyclerView rvColleague;

  public final RecyclerView rvSelected;

  public final EditText search;

  protected SelectColleagueViewModel mViewModel;

  protected V2ActivitySelectColleagueBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvColleague, RecyclerView rvSelected, EditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvColleague = rvColleague;
    this.rvSelected = rvSelected;
    this.search = search;
  }

  public abstract void setViewModel(SelectColleagueViewModel viewModel);

  public SelectColleagueViewModel getViewModel() {
    return mViewModel;
  }

  public static V2ActivitySelectColleagueBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static V2ActivitySelectColleagueBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, DataBindingComponent component) {
    return (V2ActivitySelectColleagueBinding)DataBindingUtil.inflate(inflater, R.layout.v2_activity_select_colleague, root, attachToRoot, component);
  }
}
