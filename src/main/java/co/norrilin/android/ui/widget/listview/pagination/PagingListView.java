/*
 * Watches scrolling through its own scroll listener. When the end of the list is visible, more
 * items are expected, a listener is set and no load is running, it marks a load as running and
 * calls onLoadMoreItems once. The caller ends the load with onFinishLoading, setPagingEnabled or
 * finishPaging; these clear loading and set whether another page exists. The footer spinner is
 * visible exactly while hasMoreItems is true. Optionally, rows fade in the first time their
 * position scrolls into view.
 */
package co.norrilin.android.ui.widget.listview.pagination;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.util.List;

/**
 * A list that asks its listener for the next page when the user scrolls to its end, showing a
 * loading footer while more items may come.
 */
public class PagingListView extends ListView {

    /**
     * Added as a non-selectable footer, so it counts in totalItemCount and sits after the last
     * item.
     */
    private final ProgressBar loadingView;
    private boolean loading;
    private boolean hasMoreItems;
    private boolean shouldOnlyAnimateNewItems;
    /**
     * The highest position already faded in. -1 means none yet, so position 0 counts as new.
     */
    private int lastAnimatedPosition = -1;
    private Paginable pagingableListener;

    public PagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        addFooterView(loadingView, null, false);
        loadingView.setVisibility(GONE);
        // ListView keeps a single scroll listener, so a later setOnScrollListener call on this
        // view would replace this one and stop paging.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                animateNewItems(firstVisibleItem, visibleItemCount);
                // The end is reached when the last visible row is the last row, footer included.
                // Example: first 10, visible 6, total 16 triggers a load. An empty list (total 0)
                // never triggers one.
                if (!loading && hasMoreItems && pagingableListener != null
                        && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // Set before the call so that scroll callbacks during the request do not ask
                    // again.
                    loading = true;
                    pagingableListener.onLoadMoreItems();
                }
            }
        });
    }

    private void animateNewItems(int firstVisibleItem, int visibleItemCount) {
        if (!shouldOnlyAnimateNewItems) {
            return;
        }
        for (int i = 0; i < visibleItemCount; i++) {
            int position = firstVisibleItem + i;
            if (position > lastAnimatedPosition) {
                // Children are indexed from the first visible row, so child i is the row at
                // firstVisibleItem + i.
                View child = getChildAt(i);
                child.setAlpha(0f);
                child.animate().alpha(1f).setDuration(300).start();
                lastAnimatedPosition = position;
            }
        }
    }

    public void setPagingableListener(Paginable pagingableListener) {
        this.pagingableListener = pagingableListener;
    }

    public void setShouldOnlyAnimateNewItems(boolean shouldOnlyAnimateNewItems) {
        this.shouldOnlyAnimateNewItems = shouldOnlyAnimateNewItems;
    }

    public void setHasMoreItems(boolean hasMoreItems) {
        this.hasMoreItems = hasMoreItems;
        // The spinner follows hasMoreItems, so it disappears once no further page is expected.
        loadingView.setVisibility(hasMoreItems ? VISIBLE : GONE);
    }

    /**
     * Ends the page load; the list's own adapter already holds the new items.
     */
    public void onFinishLoading(boolean hasMoreItems, List<?> newItems) {
        // Clearing loading lets the next scroll to the end request another page, if hasMoreItems
        // allows.
        loading = false;
        setHasMoreItems(hasMoreItems);
    }

    /**
     * The same as onFinishLoading, with enabled taken as whether more items exist.
     */
    public void setPagingEnabled(boolean enabled, List<?> newItems) {
        onFinishLoading(enabled, newItems);
    }

    public void enablePaging() {
        setHasMoreItems(true);
    }

    public void disablePaging() {
        setHasMoreItems(false);
    }

    /**
     * A page load has begun; no other is asked for until it finishes.
     */
    public void startPaging() {
        // Marks a load as running when the caller starts one itself, so the scroll listener does
        // not request another.
        loading = true;
        setHasMoreItems(true);
    }

    /**
     * Ends the current load and stops paging: the spinner hides and no further request is made.
     */
    public void finishPaging() {
        loading = false;
        setHasMoreItems(false);
    }

    public interface Paginable {

        void onLoadMoreItems();
    }
}
