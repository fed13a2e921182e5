/*
 * Connects NotificationsFragment's view fields to the inflated layout by id and sends list item
 * clicks to its itemClick with the clicked position. unbind reverses this and can run only once.
 */
package co.norrilin.android.ui.notification;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.norrilin.android.R;
import co.norrilin.android.ui.widget.listview.pagination.PagingListView;

public class NotificationsFragment_ViewBinding implements Unbinder {
    private NotificationsFragment target;

    private View listView;

    public NotificationsFragment_ViewBinding(final NotificationsFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout. The description string is
        // used in that error message.
        view = Utils.findRequiredView(source, android.R.id.list, "field 'mList' and method 'itemClick'");
        target.mList = Utils.castView(view, android.R.id.list, "field 'mList'", PagingListView.class);
        // The list is kept here so unbind can still remove the click listener after the fragment's
        // fields are nulled.
        listView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.itemClick(position);
            }
        });
        target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", ProgressBar.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mEmptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'mEmptyView'");
    }

    @Override
    public void unbind() {
        NotificationsFragment target = this.target;
        // target is nulled first, so a second unbind call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mList = null;
        target.mLoading = null;
        target.mSwipeRefreshLayout = null;
        target.mEmptyView = null;

        ((AdapterView<?>) listView).setOnItemClickListener(null);
        listView = null;
    }
}
