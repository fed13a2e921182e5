/*
 * Robolectric test of PagingListView paging. With more items flagged, laying out a list whose end
 * is visible asks for one page, and a second layout does not ask again. After
 * onFinishLoading(false, null) reports no more items, a further layout asks for nothing.
 */
package co.norrilin.android.ui.widget.listview.pagination;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagingListViewTest {

    @Test
    public void reachingTheEndAsksForOnePageAtATimeUntilNoMoreItems() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PagingListView list = new PagingListView(activity, null);
        List<String> items = new ArrayList<>();
        items.add("a");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // A one-element array lets the lambda increment a count that the test reads afterwards.
        int[] pagesAsked = {0};
        list.setPagingableListener(() -> pagesAsked[0]++);

        list.setHasMoreItems(true);
        layout(list);
        layout(list);
        // Two layouts but one request: the second pass must not ask again while the first page is
        // pending.
        assertEquals(1, pagesAsked[0]);

        items.add("b");
        adapter.notifyDataSetChanged();
        list.onFinishLoading(false, null);
        layout(list);
        assertEquals(1, pagesAsked[0]);
    }

    /**
     * requestLayout first, so measure and layout really run again and repeat the end-of-list
     * check.
     */
    private static void layout(PagingListView list) {
        list.requestLayout();
        list.measure(500, 1000);
        list.layout(0, 0, 500, 1000);
    }
}
