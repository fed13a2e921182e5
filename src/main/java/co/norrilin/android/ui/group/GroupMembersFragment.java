/*
 * Lists a group's people in a paged list with an Admin section and a Members section, plus a
 * debounced search box and a per-user action dialog. When the view is created it fetches up to 100
 * admins, rebuilds the adapter with both section headers, and then chains a refreshed members load
 * that pages in more rows as the list scrolls. Each edit to the search box clears the list, and
 * 300 ms after the last edit it either searches employees of the group or, for empty text, reloads
 * everything. Tapping a user row opens GroupMemberActionsDialogfragment, whose callback onAction
 * applies the chosen action to the remembered selectedUser. All loads share the one subscription
 * field: reload and search dispose it before replacing it, while member paging overwrites it
 * directly.
 */
package co.norrilin.android.ui.group;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.norrilin.android.model.datamodel.UserDataModel;
import co.norrilin.android.modelhandler.SelectEmployeeModelHandler;
import co.norrilin.android.modelhandler.group.GroupMembersFragmentModelHandler;
import co.norrilin.android.provider.ConversationProvider;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.adapter.GroupMembersSectionAdapter;
import co.norrilin.android.ui.profile.GroupMemberActionsDialogfragment;
import co.norrilin.android.ui.widget.CustomEditText;
import co.norrilin.android.ui.widget.listview.pagination.PagingListView;
import co.norrilin.android.util.ViewUtils;
import co.norrilin.android.v2.data.hawk.AppHawkHelper;
import co.norrilin.android.v2.data.model.Conversation;
import co.norrilin.android.v2.data.model.Metadata;
import co.norrilin.android.v2.data.remote.request.CreateConversationRequest;
import co.norrilin.android.v2.ui.conversation.ConversationActivity;
import co.norrilin.android.v2.ui.main.MainActivity;
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.culture.pegadaian.R;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the dialog's Callback so the dialog, shown with this fragment as its target, can
 * report the chosen action back through onAction.
 */
public class GroupMembersFragment extends RxFragment implements GroupMemberActionsDialogfragment.Callback {

    @BindView(android.R.id.list) PagingListView mListView;
    @BindView(co.norrilin.android.R.id.search_input) CustomEditText mSearchInput;

    /**
     * Set on each user-row tap and read later by every action method.
     */
    private UserViewModel selectedUser;
    /**
     * Holds the admins from the last successful reloadMembers, not the paged members, and isMember
     * checks against it.
     */
    private ArrayList<UserViewModel> members;
    private int groupId;
    private GroupMembersSectionAdapter adapter;
    private View rootView;
    private Disposable subscription;
    private boolean isAdmin;
    private GroupMembersFragmentModelHandler memberHandler;
    /**
     * Replaced on every text change so that only the latest scheduled search survives.
     */
    private Timer searchTimer;
    private StringProvider stringProvider;
    private ProgressDialog progressDialog;
    private SelectEmployeeModelHandler selectEmployeeHandler;


    public static GroupMembersFragment newInstance(int groupId, boolean isAdmin) {
        GroupMembersFragment fragment = new GroupMembersFragment();
        // Arguments in a Bundle are kept by the framework when the fragment is recreated, and
        // onCreate reads back the same keys.
        Bundle args = new Bundle();
        args.putInt("EXTRA_GROUP_ID", groupId);
        args.putBoolean("IS_USER_ADMIN", isAdmin);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupId = getArguments().getInt("EXTRA_GROUP_ID", 0);
            // Missing arguments leave the group id at 0 and the admin flag false.
            isAdmin = getArguments().getBoolean("IS_USER_ADMIN", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_group_members, container, false);
        ButterKnife.bind(this, rootView);

        memberHandler = new GroupMembersFragmentModelHandler(getActivity(), groupId);
        selectEmployeeHandler = new SelectEmployeeModelHandler(getActivity());

        stringProvider = StringProvider.getInstance();
        members = new ArrayList<UserViewModel>();

        // This first adapter is swapped for a new one in showMembers once the admins arrive.
        adapter = new GroupMembersSectionAdapter(getActivity());
        mListView.setAdapter(adapter);

        // The admins load first, and the members load once the admins have arrived.
        reloadMembers();

        mListView.setShouldOnlyAnimateNewItems(true);

        setupListeners();
        return rootView;
    }


    public void reloadMembers() {
        // Disposing first stops an older admin or search result from landing after this reload.
        if (subscription != null)
            subscription.dispose();
        subscription = FeedProvider.getInstance(getContext()).getGroupAdmins(groupId, 100)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(members -> {
                    // The members load is chained after the admins so its rows go into the adapter
                    // that showMembers just built, after the Members header.
                    this.onInitialMembersLoaded(members);
                    loadMembers(true, groupId);
                }, error -> {
                    // On failure the members still load, but into whatever adapter is current,
                    // without the section headers.
                    this.onReloadError(error);
                    loadMembers(true, groupId);
                });
    }

    private void onInitialMembersLoaded(ArrayList<UserViewModel> members) throws Exception {
        // onDestroy nulls the field, so this skips a result that arrives after teardown.
        if (subscription == null)
            return;

        this.members = members;
        showMembers(members);
    }

    private void onReloadError(Throwable error) throws Exception {
        if (subscription == null)
            return;

        error.printStackTrace();
        if (getActivity() != null)
            Toast.makeText(getActivity(), StringProvider.getInstance().get("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops a pending search from starting after the fragment is
        // destroyed.
        if (searchTimer != null)
            searchTimer.cancel();
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
            subscription = null;
        }
        super.onDestroy();
    }

    /**
     * Called with true for the first page and with false from the paging listener. There is no
     * lifecycle binding, which is why the result handler checks isAdded.
     */
    public void loadMembers(boolean refresh, int groupId) {
        subscription = FeedProvider.getInstance(getContext()).getGroupMembers(groupId, refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(members -> {
                    onMembersLoaded(groupId, members);
                }, error -> {
                    onLoadError(error);
                });
    }

    private void onMembersLoaded(int groupId, ArrayList<UserViewModel> members) throws Exception {
        // Skips the result if the fragment is detached, because the list and root view would no
        // longer be live.
        if (!isAdded())
            return;
        adapter.addMembers(members);
        if (members.size() > 0) {
            // The listener captures this page's list, so the next scroll decides from its size.
            // For example, a page of 20 keeps paging on and the next scroll calls
            // loadMembers(false), while an empty page turns paging off.
            mListView.setPagingEnabled(true, null);
            mListView.setPagingableListener(() -> {
                loadMoreMembers(members, groupId);
            });
        } else
            mListView.setPagingEnabled(false, null);

        // The empty view is attached only after a result, so an empty list is not labelled empty
        // while a load is still running.
        mListView.setEmptyView(rootView.findViewById(android.R.id.empty));
    }

    private void loadMoreMembers(ArrayList<UserViewModel> members, int groupId) {
        if (members.size() == 0)
            mListView.disablePaging();
        else {
            mListView.enablePaging();
            loadMembers(false, groupId);
        }
    }

    private void onLoadError(Throwable error) throws Exception {
        error.printStackTrace();
        if (getActivity() != null)
            Toast.makeText(getActivity(), StringProvider.getInstance().get("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    public void searchMembers(String keyword, boolean reset) {
        if (subscription != null)
            subscription.dispose();
        // reset is true from the text watcher and false from the paging listener, so only the
        // first results of a keyword clear the list.
        subscription = selectEmployeeHandler.searchEmployees(keyword, groupId, reset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(employees -> {
                    onSearchResults(reset, keyword, employees);
                }, error -> {
                    onSearchError(error);
                });
    }

    private void onSearchResults(boolean reset, String keyword, ArrayList<UserViewModel> employees) throws Exception {
        if (!isAdded())
            return;
        if (reset)
            adapter.clear();

        adapter.addMembers(employees);
        if (employees.size() > 0) {
            mListView.setPagingEnabled(true, null);
            // Same size rule as member paging: a non-empty page enables another
            // searchMembers(keyword, false) on scroll.
            mListView.setPagingableListener(() -> {
                loadMoreSearchResults(employees, keyword);
            });
        } else
            mListView.setPagingEnabled(false, null);

        mListView.setEmptyView(rootView.findViewById(android.R.id.empty));
    }

    private void loadMoreSearchResults(ArrayList<UserViewModel> employees, String keyword) {
        if (employees.size() == 0)
            mListView.disablePaging();
        else {
            mListView.enablePaging();
            searchMembers(keyword, false);
        }
    }

    private void onSearchError(Throwable error) throws Exception {
        error.printStackTrace();
        if (getActivity() != null)
            Toast.makeText(getActivity(), StringProvider.getInstance().get("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    public void showMembers(ArrayList<UserViewModel> members) {
        if (progressDialog != null)
            progressDialog.dismiss();

        // Builds a fresh adapter in the order Admin header, admins, Members header. Paged members
        // are then appended after the last header.
        adapter = new GroupMembersSectionAdapter(getActivity());
        adapter.addSectionHeader(stringProvider.get("Admin"));

        // add all admins of the group
        for (int i = 0; i < members.size(); i++)
            adapter.addMember(members.get(i));

        adapter.addSectionHeader(stringProvider.get("Members"));

        mListView.setAdapter(adapter);
    }

    private void setupListeners() {
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            onItemClick(parent, view, position, id);
        });

        mSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                // diable paging and empty view while search is in progress
                mListView.setEmptyView(null);
                mListView.disablePaging();
                mListView.setPagingEnabled(false, null);

                adapter.clear();

                // remove the previous callbacks queued by the timer
                if (searchTimer != null)
                    searchTimer.cancel();

                // schedule a new callback after 300 ms
                searchTimer = new Timer();
                // The task runs on the Timer's own background thread, where the two calls only
                // dispose and subscribe, and their results are delivered on the main thread. For
                // example, typing "a" then "b" quickly cancels the first timer, so only the search
                // for "ab" runs, 300 ms after the last edit.
                searchTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (!TextUtils.isEmpty(s))
                            searchMembers(s.toString(), true);
                        else {
                            // An empty box, including the one set after a successful action,
                            // re-fetches the admins and members from the start.
                            reloadMembers();
                        }
                    }
                }, 300);
            }
        });
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is checked before the cast so that header rows are never cast to
        // UserViewModel.
        int type = adapter.getItemViewType(position);

        // only user rows open the actions dialog
        if (type != 0)
            return;

        UserViewModel user = (UserViewModel) adapter.getItem(position);

        // The dialog gets the display name, whether this viewer is an admin, and whether the
        // tapped user is among the loaded admins.
        GroupMemberActionsDialogfragment df = GroupMemberActionsDialogfragment.ForFragment.newInstance(user.getDisplayName(), isAdmin, isMember(user));
        df.setTargetFragment(this, 0);
        df.show(getFragmentManager(), "dialog");

        // Set right after showing the dialog, so the later onAction callback acts on this user.
        selectedUser = user;
    }

    public boolean isMember(UserViewModel member) {
        // Linear scan over the loaded admins that compares ids.
        for (int i = 0; i < members.size(); i++)
            if (member.getId() == members.get(i).getId())
                return true;
        return false;
    }

    @Override
    public void onAction(int action, boolean isUserAdmin, boolean isTargetUserAdmin) {
        // An action index means different things depending on the flag pair. Index 2 blocks when
        // the target is an admin and makes the target admin otherwise, index 3 removes only for
        // admin viewers, and viewers who are not admins get just indices 0 and 1. Any other index
        // does nothing.
        if (isUserAdmin && isTargetUserAdmin) {
            // user is admin and target is admin
            if (action == 0)
                openProfile();
            else if (action == 1)
                startChat();
            else if (action == 2)
                blockMember();
            else if (action == 3)
                removeMember();
        } else if (isUserAdmin && !isTargetUserAdmin) {
            // user is admin and target is not admin
            if (action == 0)
                openProfile();
            else if (action == 1)
                startChat();
            else if (action == 2)
                makeAdmin();
            else if (action == 3)
                removeMember();
        } else {
            // user is not admin
            if (action == 0)
                openProfile();
            else if (action == 1)
                startChat();
        }
    }

    private void makeAdmin() {
        // The dialog stays up after success until showMembers dismisses it on the reload that
        // clearing the search box starts.
        progressDialog = ViewUtils.createProgressDialog(getActivity(), stringProvider.get("MessageSubmitting"));
        memberHandler.makeAdmin(selectedUser.getId())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(o -> {
                    onMakeAdminDone(o);
                }, t -> {
                    onMakeAdminError(t);
                });
    }

    private void onMakeAdminDone(Object o) throws Exception {
        // Clearing the search box triggers the text watcher's reload, which refreshes both
        // sections to show the new role.
        mSearchInput.setText("");
    }

    private void onMakeAdminError(Throwable t) throws Exception {
        if (progressDialog != null)
            progressDialog.dismiss();
        t.printStackTrace();
        Toast.makeText(getActivity(), stringProvider.get("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    private void removeMember() {
        progressDialog = ViewUtils.createProgressDialog(getActivity(), stringProvider.get("MessageSubmitting"));
        memberHandler.removeMember(selectedUser.getId())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(o -> {
                    onRemoveDone(o);
                }, t -> {
                    onRemoveError(t);
                });
    }

    private void onRemoveDone(Object o) throws Exception {
        // If the removed user is the signed-in user, the task is cleared and MainActivity starts
        // fresh, because this group screen no longer applies to them.
        if (memberHandler.isCurrentUser(selectedUser.getId())) { // open new activity as we removed current user from group
            Intent intent = MainActivity.Companion.newIntent(getActivity());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            getActivity().startActivity(intent);
        }
        mSearchInput.setText("");
    }

    private void onRemoveError(Throwable t) throws Exception {
        if (progressDialog != null)
            progressDialog.dismiss();
        t.printStackTrace();
        Toast.makeText(getActivity(), stringProvider.get("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    private void blockMember() {
        progressDialog = ViewUtils.createProgressDialog(getActivity(), stringProvider.get("MessageSubmitting"));
        memberHandler.blockMember(selectedUser.getId())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(o -> {
                    onBlockDone(o);
                }, t -> {
                    onBlockError(t);
                });
    }

    private void onBlockDone(Object o) throws Exception {
        mSearchInput.setText("");
    }

    private void onBlockError(Throwable t) throws Exception {
        if (progressDialog != null)
            progressDialog.dismiss();
        t.printStackTrace();
        Toast.makeText(getActivity(), stringProvider.get("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    private void startChat() {
        if (selectedUser != null) {

            // The current user's avatar falls back to an empty string when there is no secure URL.
            // Each participant's metadata holds an avatar, an id and a name.
            UserDataModel user = new AppHawkHelper().getUserData();
            String xUserAvatarUrl = "";
            if (user.getProfilePicture().getSecureUrl() != null) {
                xUserAvatarUrl = user.getProfilePicture().getSecureUrl();
            }
            Metadata xUserMetaData = new Metadata(xUserAvatarUrl, user.getLayerId(), user.getFullName());
            Metadata newContactMetaData = new Metadata(selectedUser.getPictureUrl(), selectedUser.getUserId(), selectedUser.getDisplayName());

            // Creates the conversation with the selected user off the main thread and opens it
            // when it arrives. bindUntilEvent(DESTROY) drops the result if the fragment is
            // destroyed first.
            ConversationProvider.getInstance(getContext())
                    .createConversation(new CreateConversationRequest(selectedUser.getUserId(), Arrays.asList(xUserMetaData, newContactMetaData)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(conversation -> {
                        openConversation(conversation);
                    }, error -> {
                        error.printStackTrace();
                        if (getActivity() != null)
                            Toast.makeText(getActivity(), stringProvider.get("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
                    });
        }
    }

    private void openConversation(Conversation conversation) throws Exception {
        startActivity(ConversationActivity.Companion.newIntent(getContext(), conversation));
    }

    private void openProfile() {
        // Nothing opens when no user has been tapped yet.
        if (selectedUser != null) {
            startActivity(UserProfileV2Activity.Companion.newIntent(getActivity(), selectedUser.getId()));
        }
    }
}
