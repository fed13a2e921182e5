package co.norrilin.android.ui;

import android.view.View;

public interface RecyclerViewItemLongClickListener {
    void onLongItemClick(View view, int position);
}
