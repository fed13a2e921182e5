package co.norrilin.android.ui.widget.pager;

/**
 * The screen that hosts scrollable pages; each page reports itself with its position.
 */
public interface ScrollableFragmentListener {

    void onScrollableAttached(ScrollableListener scrollableListener, int position);

    void onScrollableDetached(ScrollableListener scrollableListener, int position);
}
