/*
 * Lists hashtags that match the text typed in a SearchActivity host and opens a hashtag feed when
 * a row is tapped. The flow matches the group search: registration on attach, an empty-query
 * search once the view exists, and a new search on each text change that disposes the one still
 * running. Every request asks the handler for refreshed results, and each result replaces the
 * whole list. No paging listener is ever set.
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
import co.norrilin.android.ui.feed.HashtagFeedActivity;
import co.norrilin.android.viewmodel.HashtagViewModel;

import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SearchHashtagsFragment extends CommonListFragment implements SearchActivity.OnQueryTextListener {

  private HashtagAdapter hashtagAdapter;
  private SearchModelHandler modelHandler;

  private String query;
  private Disposable disposable;
  private Set<String> seenHashtags = new HashSet<>();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    if (getActivity() instanceof SearchActivity) {
      ((SearchActivity) getActivity()).addQueryTextListener(this);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    hashtagAdapter = new HashtagAdapter(getActivity());

    modelHandler = new SearchModelHandler(getActivity());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View ret = super.onCreateView(inflater, container, savedInstanceState);
    mList.setAdapter(hashtagAdapter);
    search("");
    return ret;
  }

  @Override
  public void onQueryTextChanged(String newText) {
    // Text can arrive while the fragment has no view, because the listener stays registered with
    // the activity; such calls are ignored.
    if (!isAdded() || getView() == null)
      return;
    mList.setEmptyView(null);
    hashtagAdapter.clearItems();

    // Null and "" both fall back to the default empty-query search.
    if (!TextUtils.isEmpty(newText)) {
      performSearch(newText);
    } else {
      search("");
    }
  }

  @OnItemClick(android.R.id.list)
  void listItemClick(int position) {
    HashtagViewModel hashtag = hashtagAdapter.getHashtag(position);

    // Unlike the group search, this records no recent entry and sets no transition; it uses the
    // fragment's own startActivity.
    Intent intent = new Intent(getActivity(), HashtagFeedActivity.class);
    intent.putExtra("EXTRA_HASHTAG_NAME", hashtag.getName());
    intent.putExtra("EXTRA_GROUP_ID", -1);
    startActivity(intent);
  }

  private void search(String query) {
    performSearch(query);
  }

  private void performSearch(String query) {
    this.query = query;

    // Cancel a search that is still running
    if (disposable != null && !disposable.isDisposed())
      disposable.dispose();

    // refresh is always true here, so each call requests a full result set, never a next page.
    disposable = modelHandler.searchHashtags(query, true)
        .compose(bindUntilEvent(FragmentEvent.DESTROY))
        .subscribe((ArrayList<HashtagViewModel> viewModels) -> {
          showResults(viewModels);
        }, error -> {
          onSearchError(error);
        });
  }

  private void showResults(ArrayList<HashtagViewModel> viewModels) throws Exception {
    if (!isAdded())
      return;

    // The list is cleared again on arrival, so each result fully replaces what is shown.
    hashtagAdapter.clearItems();

    // False is passed every time, so the list is never told to load more.
    mList.onFinishLoading(false, null);

    hashtagAdapter.addItems(viewModels);
    hideLoadingView();

    // The empty view is restored only after the items are in place, which undoes the null set in
    // onQueryTextChanged.
    mList.setEmptyView(mEmptyView);
  }

  private void onSearchError(Throwable e) throws Exception {
    e.printStackTrace();
    Toast.makeText(getActivity(), StringProvider.getInstance().getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
  }

}
