/*
 * Lets the user pick members of one group, building on a shared employee-selection screen.
 * onCreate reads the group id before the superclass runs, then installs a paging listener that
 * fetches the next page for the current search query. Fetched members are merged into the adapter
 * with duplicates dropped by unique key, and a refresh first clears both the adapter and the key
 * set. The done action returns the selections sorted by creation time, while home posts the group
 * id on the RxBus and closes.
 */
package co.norrilin.android.ui.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import co.norrilin.android.R;
import co.norrilin.android.event.IntegerEvent;
import co.norrilin.android.ui.selection.AbstractSelectEmployeesActivity;
import co.norrilin.android.ui.selection.EmployeeSelected;
import co.norrilin.android.ui.selection.EmployeeSelectedByCreatedTimeComparator;
import co.norrilin.android.util.RxBus;
import co.norrilin.android.viewmodel.UserViewModel;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Arrays;

public class SelectGroupMemberForSurveyActivity extends AbstractSelectEmployeesActivity {


    /**
     * group_id is read back in onCreate. selectedEmployees is also the extra key used for the
     * returned result.
     */
    public static Intent createIntent(Context context, int groupId, EmployeeSelected[] selectedEmployeesList) {
        Intent intent = new Intent(context, SelectGroupMemberForSurveyActivity.class);
        intent.putExtra("group_id", groupId);
        intent.putExtra("selectedEmployees", selectedEmployeesList);
        return intent;
    }

    protected int groupId;

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so any fetch started during the superclass setup already sees
        // it.
        groupId = getIntent().getIntExtra("group_id", 0);
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle(stringProvider.getString("SelectPerson"));
        setupPaging();
    }

    /**
     * load next page
     */
    private void loadNextPage() {
        fetchMembers(searchQuery, false);
    }

    /**
     * setup paging
     */
    protected void setupPaging() {
        mList.setPagingableListener(() -> loadNextPage());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_done) {
            submitSelection();
            return true;
        }
        if (itemId == android.R.id.home) {
            // Posts the group id, then closes without setting a result.
            RxBus.getInstance().send(new IntegerEvent().setValue(groupId));
            finish();
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * submit select data
     */
    protected void submitSelection() {
        // At least one selection is required; otherwise a toast is shown and the screen stays
        // open.
        if (selectedEmployees.size() > 0) {
            Intent data = new Intent();
            EmployeeSelected[] selectedUsers = selectedEmployees.values().toArray(new EmployeeSelected[selectedEmployees.size()]);
            // Sorting makes the result order follow creation time, not the map's iteration order.
            Arrays.sort(selectedUsers, new EmployeeSelectedByCreatedTimeComparator());
            data.putExtra("selectedEmployees", selectedUsers);
            setResult(RESULT_OK, data);
            finish();
        } else {
            Toast.makeText(this, stringProvider.getString("MessageSelectMinOneMember"), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void finish() {
        super.finish();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void reloadMembers() {
        // Reloads from the first page with no keyword.
        loadMembers(null);
    }

    protected void loadMembers(String keyword) {
        fetchMembers(keyword, true);
    }

    /**
     * fetch members
     */
    @Override
    protected void fetchMembers(String keyword, boolean refresh) {
        // 0 is the getIntExtra default, meaning no group id was passed, so nothing is fetched.
        if (groupId == 0) return;

        userModelHandler.getGroupMembers(keyword, groupId, refresh).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(fetchedMembers -> onMembersFetched(refresh, fetchedMembers), error -> onFetchError(error));
    }

    private void onMembersFetched(boolean refresh, ArrayList<UserViewModel> fetchedMembers) throws Exception {
        // Drops results that arrive while the activity is closing.
        if (isFinishing()) return;

        if (refresh) {
            employeeAdapter.clearItems();
            userKeys.clear();
        }

        // An empty page tells the list that there is nothing more to load.
        if (fetchedMembers.size() == 0) {
            mList.onFinishLoading(false, null);
        } else {
            mList.onFinishLoading(true, null);
        }

        // Builds on a copy of the current items. For example, if the adapter holds A,B and the
        // page brings B,C, only C's key is new, giving A,B,C.
        ArrayList<UserViewModel> members = new ArrayList<>(employeeAdapter.getItems());

        //To prevent duplicate users
        for (UserViewModel member : fetchedMembers) {
            if (userKeys.add(member.getUniqueKey())) {
                members.add(member);
            }
        }

        employeeAdapter.setItems(members);

        refreshList();
    }

    private void onFetchError(Throwable error) throws Exception {
        error.printStackTrace();
        Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }
}
