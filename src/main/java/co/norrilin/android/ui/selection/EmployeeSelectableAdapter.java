/*
 * List adapter for selectable colleague rows that reads and writes a selection map owned by its
 * caller. getView checks a row when its user id is a key of that map. toggle adds or removes the
 * entry and redraws, so the caller's map holds the picks with no copy step.
 */
package co.norrilin.android.ui.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import co.norrilin.android.databinding.RowEmployeeSelectableBinding;
import co.norrilin.android.util.ViewUtils;
import co.norrilin.android.viewmodel.UserViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

/**
 * Colleagues with a check box; a row is checked while its user id is among the selected.
 */
public class EmployeeSelectableAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied, so changes made here are seen by the owning screen and the
     * other way round.
     */
    private final Map<String, EmployeeSelected> selectedEmployees;
    private ArrayList<UserViewModel> items = new ArrayList<>();

    public EmployeeSelectableAdapter(Map<String, EmployeeSelected> selectedEmployees) {
        this.selectedEmployees = selectedEmployees;
    }

    public void clearItems() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list; callers copy it before adding rows.
     */
    public Collection<UserViewModel> getItems() {
        return items;
    }

    /**
     * Keeps the given list itself as the backing list.
     */
    public void setItems(ArrayList<UserViewModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public UserViewModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the binding attached to a recycled row instead of inflating a new one.
        RowEmployeeSelectableBinding binding = convertView == null
                ? RowEmployeeSelectableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                : DataBindingUtil.getBinding(convertView);

        UserViewModel user = getItem(position);
        ViewUtils.loadAvatar(user.getName(), user.getPictureUrl(), binding.imageAvatar);
        binding.textName.setText(user.getName());
        binding.textJobTitle.setText(user.getJobTitle());
        // Checked state is matched on getUserId, while getItemId reports getId.
        binding.checkBox.setChecked(selectedEmployees.containsKey(user.getUserId()));
        return binding.getRoot();
    }

    /**
     * Picks the user, or drops them when already picked. The pick time orders the selection.
     */
    public void toggle(UserViewModel user) {
        // remove returns null when the id was absent, so one call either drops a pick or adds it
        // stamped with the current time. Tapping the same row twice leaves it unpicked.
        if (selectedEmployees.remove(user.getUserId()) == null) {
            selectedEmployees.put(user.getUserId(), new EmployeeSelected(user.getUserId(), user.getName(),
                    user.getJobTitle(), user.getPictureUrl(), System.currentTimeMillis()));
        }
        notifyDataSetChanged();
    }
}
