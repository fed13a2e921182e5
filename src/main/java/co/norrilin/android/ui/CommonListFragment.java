package co.norrilin.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.norrilin.android.ui.widget.listview.pagination.PagingListView;
import co.norrilin.culture.pegadaian.R;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * A paged list with an empty view and a spinner that shows until the first results are in.
 * Subclasses set the adapter after super.onCreateView and call hideLoadingView once results
 * arrive.
 */
public class CommonListFragment extends RxFragment {

    @BindView(android.R.id.list)
    protected PagingListView mList;

    @BindView(co.norrilin.android.R.id.empty)
    protected View mEmptyView;

    @BindView(co.norrilin.android.R.id.loading)
    protected ProgressBar mLoading;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_post_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    protected void hideLoadingView() {
        if (mLoading.getVisibility() != View.GONE) {
            new CommonContentShownAnimation(getActivity(), mList, mLoading).start();
        }
    }
}
