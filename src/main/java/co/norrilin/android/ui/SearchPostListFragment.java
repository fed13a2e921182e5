/*
 * Base list fragment for search results. It inflates the list, the empty view and the loading
 * spinner, and tints the spinner with the stored primary color. It also gives subclasses
 * showContent, which plays the shared reveal animation from spinner to list once per created view.
 */
package co.norrilin.android.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.norrilin.android.ui.widget.listview.pagination.PagingListView;
import co.norrilin.android.util.Prefs;
import co.norrilin.culture.pegadaian.R;

import com.trello.rxlifecycle2.components.support.RxFragment;

public class SearchPostListFragment extends RxFragment {

    @BindView(android.R.id.list)
    protected PagingListView mList;

    @BindView(R.id.empty)
    protected LinearLayout mEmptyView;

    @BindView(R.id.loading)
    protected ProgressBar mLoading;

    private boolean contentShown;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_post_list, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound fields.
        unbinder = ButterKnife.bind(this, view);

        // MULTIPLY blends the preference color, or the resource default, into the spinner
        // drawable.
        mLoading.getIndeterminateDrawable().setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))), PorterDuff.Mode.MULTIPLY);

        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        contentShown = false;
        super.onDestroyView();
    }

    protected void showContent() {
        // The reveal animation runs once per view. contentShown is reset when the
        // view is destroyed.
        if (contentShown)
            return;

        contentShown = true;

        // Must run while the view exists, since it uses the bound list and loading views, which
        // unbind sets to null.
        new CommonContentShownAnimation(getActivity(), mList, mLoading).start();
    }
}
