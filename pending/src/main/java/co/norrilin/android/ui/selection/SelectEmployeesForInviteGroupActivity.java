package co.norrilin.android.ui.selection;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * Picks colleagues to invite to a group (EXTRA_GROUP_ID). Returns them as "selectedEmployees";
 * with "enableInviteAll" the menu also offers inviting everyone, returned as "inviteAll".
 */
public class SelectEmployeesForInviteGroupActivity extends AbstractSelectEmployeesActivity {

    private static final int MENU_INVITE_ALL = 1;

    private int groupId;
    private boolean enableInviteAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        groupId = getIntent().getIntExtra("EXTRA_GROUP_ID", 0);
        enableInviteAll = getIntent().getBooleanExtra("enableInviteAll", false);
        super.onCreate(savedInstanceState);
        setTitle(stringProvider.getString("Invite"));
        mList.setPagingableListener(() -> fetchMembers(searchQuery, false));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        if (enableInviteAll) {
            menu.add(Menu.NONE, MENU_INVITE_ALL, Menu.NONE, stringProvider.getString("InviteAll"));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_INVITE_ALL) {
            Intent data = new Intent();
            data.putExtra("inviteAll", true);
            setResult(RESULT_OK, data);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void reloadMembers() {
        fetchMembers(null, true);
    }

    /**
     * Every colleague matching the keyword may be invited.
     */
    @Override
    protected void fetchMembers(String keyword, boolean refresh) {
        userModelHandler.getGroupMembers(keyword, 0, refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(members -> showMembers(refresh, members), this::showFetchError);
    }

    @Override
    protected void submitSelection() {
        if (selectedEmployees.isEmpty()) {
            Toast.makeText(this, stringProvider.getString("MessageSelectMinOneMember"), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra("selectedEmployees", getSortedSelection());
        data.putExtra("inviteAll", false);
        setResult(RESULT_OK, data);
        finish();
    }
}
