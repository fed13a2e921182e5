/*
 * Shows a group's people in a view pager after fetching up to 100 group admins through
 * FeedProvider, and builds the pages only once that fetch succeeds. The launching intent supplies
 * the group id and a membership type. The type "owner" gets two tinted tabs (members and pending
 * requests) and a visible Invite action, and any other type gets one page with the tabs hidden.
 * Invite opens an employee picker, and its result goes through GroupMembersActivityModelHandler.
 * On success the first page's fragment is told to refresh its member list.
 */
package co.norrilin.android.ui.group;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.norrilin.android.modelhandler.group.GroupMembersActivityModelHandler;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.ui.BaseActivity;
import co.norrilin.android.ui.selection.EmployeeSelected;
import co.norrilin.android.ui.selection.SelectEmployeesForInviteGroupActivity;
import co.norrilin.android.util.ColorUtil;
import co.norrilin.android.util.Prefs;
import co.norrilin.android.util.ViewUtils;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.culture.pegadaian.R;

import com.google.android.material.tabs.TabLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class GroupMembersActivity extends BaseActivity {

    @BindView(R.id.viewpager) ViewPager mViewPager;
    @BindView(R.id.tabs) TabLayout mTabs;

    private int groupId;
    private ArrayList<UserViewModel> members;
    private Disposable subscription;
    private PagerAdapter pagerAdapter;
    private String membershipType;
    private GroupMembersActivityModelHandler memberHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_group_members_new);
        ButterKnife.bind(this);
        memberHandler = new GroupMembersActivityModelHandler(this);
        // A missing extra leaves the group id at 0, which is then passed to every request and
        // fragment.
        groupId = getIntent().getIntExtra("EXTRA_GROUP_ID", 0);
        membershipType = getIntent().getStringExtra("EXTRA_MEMBERSHIP_TYPE");
        setTitle(stringProvider.get("GroupMembers"));

        members = new ArrayList<UserViewModel>();
        // Starts empty so the field is never null before the first load replaces it.
        loadMembers();
    }

    public void loadMembers() {
        final ProgressDialog dialog = ViewUtils.createProgressDialog(this, stringProvider.get("PleaseWait"));
        // The fetch runs on the io scheduler and is delivered on the main thread.
        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so no callback
        // reaches a destroyed activity.
        subscription = FeedProvider.getInstance(this).getGroupAdmins(groupId, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(v -> {
                    onMembersLoaded(dialog, v);
                }, t -> {
                    onLoadError(dialog, t);
                });
    }

    private void onMembersLoaded(ProgressDialog dialog, ArrayList<UserViewModel> members) throws Exception {
        this.members = members;
        // The pager adapter is created only here, so a failed load leaves the pager with no pages.
        setupTabs();
        if (dialog.isShowing())
            dialog.dismiss();
    }

    /**
     * Logs, closes the dialog and tells the user that something went wrong. The pager stays
     * without an adapter.
     */
    private void onLoadError(ProgressDialog dialog, Throwable t) throws Exception {
        t.printStackTrace();
        if (dialog.isShowing())
            dialog.dismiss();
        Toast.makeText(this, stringProvider.get("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    private void setupTabs() {
        pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        // The dimension is in pixels as a float, and the cast truncates it toward zero.
        mViewPager.setPageMargin((int) getResources().getDimension(R.dimen.view_pager_seperator_width));
        mViewPager.setAdapter(pagerAdapter);

        mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // setupWithViewPager takes the tab labels from getPageTitle, so owners see "Members" and
        // "Pending" from the adapter's titles array.
        if (isOwner()) {
            pagerAdapter.setCount(2);
            mTabs.setSelectedTabIndicatorColor(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
            mTabs.setTabTextColors(getResources().getColor(R.color.secondary_feed_gray), Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
            mTabs.setupWithViewPager(mViewPager);
        } else {
            // With a count of 1, only getItem(0) is ever requested, so non-owners never get the
            // pending-requests fragment.
            pagerAdapter.setCount(1);
            mTabs.setVisibility(View.GONE);
        }
        // Makes the framework call onCreateOptionsMenu again, so the Invite item is rebuilt after
        // the tabs are set up.
        invalidateOptionsMenu();
    }

    public boolean isOwner() {
        // Exact, case-sensitive match, so "Owner" or any other text counts as not owner.
        return membershipType.equals("owner");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_textview, menu);

        // The item id comes from co.norrilin.android.R, not the R imported for this activity.
        MenuItem item = menu.findItem(co.norrilin.android.R.id.action_textview);
        TextView txt = (TextView) MenuItemCompat.getActionView(item);
        txt.setText(stringProvider.get("Invite"));
        txt.setOnClickListener(this::onInviteClicked);

        // For non-owners the item is still inflated and wired but not shown.
        if (!isOwner())
            item.setVisible(false);
        ColorUtil.applyPrimaryColor(txt);
        return true;
    }

    /**
     * Request code 0 here must match the check in onActivityResult. The enableInviteAll extra lets
     * the picker return an invite-all choice instead of a list.
     */
    private void onInviteClicked(View view) {
        Intent intent = new Intent(this, SelectEmployeesForInviteGroupActivity.class);
        intent.putExtra("EXTRA_GROUP_ID", groupId);
        intent.putExtra("enableInviteAll", true);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers and other request codes are ignored.
        if (resultCode == RESULT_OK && requestCode == 0) {
            Parcelable[] arr = data.getParcelableArrayExtra("selectedEmployees");
            boolean isInviteAll = data.getBooleanExtra("inviteAll", false);

            // Stops only when nothing was picked and invite-all is off. For example, an empty
            // array with inviteAll true still proceeds, and the array may then be null when it is
            // converted.
            if ((arr == null || arr.length <= 0) && !isInviteAll)
                return;
            EmployeeSelected[] employees = EmployeeSelected.fromParcelables(arr);

            final ProgressDialog progressDialog = ViewUtils.createProgressDialog(this, stringProvider.get("MessageSubmitting"));
            // No schedulers are set here, so the threads the invite runs and reports on come from
            // the Observable the handler returns.
            memberHandler.inviteEmployees(employees, isInviteAll)
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(o -> {
                        onInviteSuccess(progressDialog, o);
                    }, t -> {
                        onInviteError(progressDialog, t);
                    });
        }
    }

    private void onInviteSuccess(ProgressDialog progressDialog, Object v) throws Exception {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        Toast.makeText(this, stringProvider.get("UserInvited"), Toast.LENGTH_SHORT).show();
        // For FragmentPagerAdapter, instantiateItem returns the fragment the fragment manager
        // already holds for position 0, or creates one through getItem. The refresh therefore
        // reaches the visible members page.
        GroupMembersFragment adminsFragment = (GroupMembersFragment) pagerAdapter.instantiateItem(mViewPager, 0);
        adminsFragment.loadMembers(true, groupId);
    }

    private void onInviteError(ProgressDialog progressDialog, Throwable t) throws Exception {
        t.printStackTrace();
        if (progressDialog.isShowing())
            progressDialog.dismiss();
        Toast.makeText(this, stringProvider.get("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    /**
     * Inner class, so it reads the activity's stringProvider, groupId and isOwner when building
     * pages.
     */
    public class PagerAdapter extends FragmentPagerAdapter {

        /**
         * Indexed by page position, so the count set through setCount must stay at 2 or below.
         */
        private final String[] titles = {
                stringProvider.get("Members"),
                stringProvider.get("Pending")
        };

        private int count;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        public void setCount(int count) {
            this.count = count;
            // Tells the pager to read getCount again. Without this, a count change after
            // setAdapter would not be picked up.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            // Page 0 receives isOwner as its admin flag, and every other position gets the
            // pending-requests page.
            if (position == 0)
                fragment = GroupMembersFragment.newInstance(groupId, isOwner());
            else
                fragment = GroupPendingRequestFragment.newInstance(groupId);
            return fragment;
        }
    }
}
