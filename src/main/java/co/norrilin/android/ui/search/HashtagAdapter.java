/*
 * Lists hashtag results in the platform's one-line row and puts "#" before each name. As in the
 * group list, addItems appends, clearItems empties, both redraw, and row ids are the hashtags'
 * ids.
 */
package co.norrilin.android.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.norrilin.android.viewmodel.HashtagViewModel;

import java.util.ArrayList;

/**
 * One row per found hashtag, shown with its leading "#".
 */
public class HashtagAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final ArrayList<HashtagViewModel> items = new ArrayList<>();

    public HashtagAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends to the current results; clearItems must come first for a new search.
     */
    public void addItems(ArrayList<HashtagViewModel> hashtags) {
        items.addAll(hashtags);
        notifyDataSetChanged();
    }

    public HashtagViewModel getHashtag(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The one-line layout's root is itself a TextView, so the row, whether new or recycled, is
        // cast and written directly.
        TextView view = (TextView) (convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_list_item_1, parent, false));
        // A name stored without the sign, such as "news", shows as "#news".
        view.setText("#" + items.get(position).getName());
        return view;
    }
}
