package co.norrilin.android.ui.widget.pager;

/**
 * A scrollable page (fragment) of a pager.
 */
public interface ScrollableListener {
}
