package co.norrilin.android.ui.util.listener;

/**
 * Told which row of a RecyclerView was long-pressed.
 */
public interface RecyclerViewItemLongClickListener {
    void onItemLongClick(int position);
}
