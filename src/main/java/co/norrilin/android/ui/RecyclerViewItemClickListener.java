package co.norrilin.android.ui;

import android.view.View;

/**
 * Click on a row of a RecyclerView, with the row's adapter position.
 */
public interface RecyclerViewItemClickListener {
    void onItemClick(View view, int position);
}
