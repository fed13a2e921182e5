/*
 * List adapter that shows groups, each row a cover image and a name, from a list the caller
 * replaces through setItems. getView reuses the binding of a recycled row, and getItemId exposes
 * each group's numeric id to the list.
 */
package co.norrilin.android.ui.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import co.norrilin.android.databinding.ItemGroupSelectableBinding;
import co.norrilin.android.util.ViewUtils;
import co.norrilin.android.viewmodel.CoreGroupViewModel;

import java.util.ArrayList;

/**
 * Groups to pick from, each with its cover and name.
 */
public class GroupSelectableAdapter extends BaseAdapter {

    private ArrayList<CoreGroupViewModel> items = new ArrayList<>();

    public void setItems(ArrayList<CoreGroupViewModel> items) {
        // Keeps the caller's list itself rather than a copy, then redraws.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CoreGroupViewModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its binding; only a new row is inflated.
        ItemGroupSelectableBinding binding = convertView == null
                ? ItemGroupSelectableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : DataBindingUtil.getBinding(convertView);

        CoreGroupViewModel group = getItem(position);
        ViewUtils.loadGroupAvatar(group.getName(), group.getCoverUrl(), binding.imageGroup);
        binding.textName.setText(group.getName());
        return binding.getRoot();
    }
}
