/*
 * Shows groups that match the text typed in a SearchActivity host, in a list that pages. The
 * fragment registers as a query listener on attach, runs an empty-query search once its view
 * exists, and starts a new search on each text change. Starting any search disposes the request
 * still running, and every subscription ends when the fragment is destroyed. A fresh search
 * replaces the list and a load-more appends to it. Tapping a row passes the group id to
 * addRecentGroup and opens the group's detail screen.
 */
package co.norrilin.android.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.OnItemClick;

import co.norrilin.android.modelhandler.SearchModelHandler;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.CommonListFragment;
import co.norrilin.android.ui.group.GroupDetailActivity;
import co.norrilin.android.viewmodel.CoreGroupViewModel;
import co.norrilin.culture.pegadaian.R;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SearchGroupFragment extends CommonListFragment implements SearchActivity.OnQueryTextListener {

  private GroupAdapter groupAdapter;
  private SearchModelHandler modelHandler;

  /**
   * Last query sent, kept so loadMore can repeat it with refresh false to fetch the next page.
   */
  private String query;
  private Disposable searchDisposable;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Registration happens only under a SearchActivity host; under any other host, text changes
    // never reach this fragment.
    if (getActivity() instanceof SearchActivity) {
      ((SearchActivity) getActivity()).addQueryTextListener(this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    groupAdapter = new GroupAdapter(getActivity());

    modelHandler = new SearchModelHandler(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View ret = super.onCreateView(inflater, container, savedInstanceState);

    // The adapter is attached before the first search, so showResults always finds it on mList.
    mList.setAdapter(groupAdapter);
    search("");
    return ret;
  }

  @Override
  public void onQueryTextChanged(String newText) {
    // The listener stays registered with the activity, so text can arrive while the fragment has
    // no view; such calls are ignored.
    if (!isAdded() || getView() == null)
      return;
    // The empty view stays off while the list is cleared and reloaded; showResults sets it back
    // once results arrive.
    mList.setEmptyView(null);
    groupAdapter.clearItems();

    // TextUtils.isEmpty is true for both null and "", so either one reruns the default empty-query
    // search.
    if (!TextUtils.isEmpty(newText)) {
      performSearch(newText, true);
    } else {
      search("");
    }
  }

  @OnItemClick(android.R.id.list)
  void listItemClick(int position) {
    CoreGroupViewModel group = groupAdapter.getGroup(position);
    // The position indexes the adapter directly, so the adapter must hold the same rows the list
    // shows.
    modelHandler.addRecentGroup(group.getId());

    Intent intent = new Intent(getActivity(), GroupDetailActivity.class);
    intent.putExtra("EXTRA_GROUP_ID", group.getId());
    getActivity().startActivity(intent);
    // The transition applies to the activity started just above, so this call must come after
    // startActivity.
    getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_down_out);
  }

  private void search(String query) {
    performSearch(query, true);
  }


  private void performSearch(String query, final boolean refresh) {
    this.query = query;

    // Cancel a search that is still running
    if (searchDisposable != null && !searchDisposable.isDisposed())
      searchDisposable.dispose();

    // refresh is passed to the handler and also captured for showResults: true replaces the
    // adapter's items and false appends to them.
    searchDisposable = modelHandler.searchGroups(query, refresh)
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe((ArrayList<CoreGroupViewModel> viewModels) -> {
              showResults(refresh, viewModels);
            }, error -> {
              onSearchError(error);
            }
        );
  }

  private void showResults(boolean refresh, ArrayList<CoreGroupViewModel> viewModels) throws Exception {
    // A result can arrive after the fragment is detached; it is then dropped.
    if (!isAdded())
      return;

    if (refresh)
      groupAdapter.clearItems();
    groupAdapter.addItems(viewModels);

    // A non-empty page passes true and installs loadMore as the paging listener again. An empty
    // page passes false. For example, two full pages followed by an empty third page end with
    // false.
    if (viewModels.size() > 0) {
      mList.onFinishLoading(true, null);
      mList.setPagingableListener(() -> loadMore());
    } else {
      mList.onFinishLoading(false, null);
    }
    hideLoadingView();

    mList.setEmptyView(mEmptyView);
  }

  private void loadMore() {
    // Because this goes through performSearch, a page request also cancels any search still
    // running.
    performSearch(query, false);
  }


  private void onSearchError(Throwable e) throws Exception {
    // On error the list keeps whatever items it already holds, and a toast is shown.
    e.printStackTrace();
    Toast.makeText(getActivity(), StringProvider.getInstance().getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
  }

}
