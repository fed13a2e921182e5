/*
 * Lists group results in the platform's two-line row: the group name on top, and its member count
 * with a localized word below. Results accumulate: addItems appends a page to what is shown,
 * clearItems empties it for a new search, and each call redraws the list. Row ids come from the
 * groups' own ids.
 */
package co.norrilin.android.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.viewmodel.CoreGroupViewModel;

import java.util.ArrayList;

/**
 * Rows of found groups: the name, and below it the number of members.
 */
public class GroupAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final ArrayList<CoreGroupViewModel> items = new ArrayList<>();

    public GroupAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces; call clearItems first for a fresh result set.
     */
    public void addItems(ArrayList<CoreGroupViewModel> groups) {
        items.addAll(groups);
        notifyDataSetChanged();
    }

    /**
     * Typed access to a row's group; an out-of-range position throws, as in getItem.
     */
    public CoreGroupViewModel getGroup(int position) {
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
        // Uses the group's id, so a row's id stays tied to its group wherever it sits in the list.
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the two-line layout, so it is reused and only its texts
        // change.
        View view = convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
        // For a group with 12 members, the second line reads "12 " followed by the localized word
        // for "Members".
        CoreGroupViewModel group = items.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(group.getName());
        ((TextView) view.findViewById(android.R.id.text2)).setText(
                group.getMemberCount() + " " + StringProvider.getInstance().getString("Members"));
        return view;
    }
}
