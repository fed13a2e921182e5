/*
 * Shows a group's pending join requests in a paging list and lets the viewer accept or reject each
 * one. onCreateView builds the model handler and adapter and starts the first load. Results from
 * FeedProvider are delivered on the main thread and appended to the adapter, and the list's paging
 * listener asks for further pages until an empty page comes back. Each row's accept and reject
 * buttons call the model handler, and on success the row is removed after looking up its user id
 * again. onCreate must set groupId before onCreateView runs, since both the handler and the feed
 * request use it.
 */
package co.norrilin.android.ui.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.norrilin.android.modelhandler.group.GroupPendingRequestModelHandler;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.util.ImageUtils;
import co.norrilin.android.ui.widget.listview.pagination.PagingListView;
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.culture.pegadaian.R;

import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class GroupPendingRequestFragment extends RxFragment {
    /**
     * Kept so onMembersLoaded can look up the empty view inside the inflated layout.
     */
    private View rootView;

    @BindView(android.R.id.list)
    PagingListView mListView;
    private PendingMembersAdapter adapter;
    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int groupId;
    private StringProvider stringProvider;
    private GroupPendingRequestModelHandler modelHandler;
    private Disposable requestDisposable;

    /**
     * Stores the id under the same key that onCreate reads back, so the id survives in the
     * fragment's arguments.
     */
    public static GroupPendingRequestFragment newInstance(int groupId) {
        GroupPendingRequestFragment fragment = new GroupPendingRequestFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_GROUP_ID", groupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            groupId = getArguments().getInt("EXTRA_GROUP_ID", 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_group_members_pending, container, false);
        ButterKnife.bind(this, rootView);

        // Created here rather than in onCreate, so each new view gets a handler built with the
        // current activity and groupId.
        modelHandler = new GroupPendingRequestModelHandler(getActivity(), groupId);
        stringProvider = StringProvider.getInstance();
        adapter = new PendingMembersAdapter(getActivity());
        mListView.setAdapter(adapter);
        mListView.setShouldOnlyAnimateNewItems(true);

        // The first load passes refresh as true; later page loads pass false.
        loadMembers(true);

        return rootView;
    }

    /**
     * The fetch runs on the io scheduler and its result is observed on the main thread. The
     * subscription ends at DESTROY_VIEW, so no result reaches the adapter or list after the view
     * is torn down.
     */
    public void loadMembers(boolean refresh) {
        requestDisposable = FeedProvider.getInstance(getContext()).getPendingGroupMembers(groupId, refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(users -> onMembersLoaded(users), error -> onLoadError(error));
    }

    /**
     * Ignores results once the fragment is no longer added. A non-empty page tells the list that
     * more may follow and installs a paging listener that holds this page. An empty page tells the
     * list that loading is over.
     */
    private void onMembersLoaded(ArrayList<UserViewModel> members) throws Exception {
        if (isAdded()) {
            adapter.addMembers(members);
            if (members.size() > 0) {
                mListView.onFinishLoading(true, null);
                mListView.setPagingableListener(() -> onPageLoaded(members));
            } else {
                //There is no member
                mListView.onFinishLoading(false, null);
            }
            // The empty view is attached only after a result has arrived, so it does not show
            // while the first load is still running.
            mListView.setEmptyView(rootView.findViewById(android.R.id.empty));
        }
    }

    /**
     * Receives the page that was held when the listener was installed. For example, after a
     * 20-item page, reaching the end starts paging and requests the next page with refresh set to
     * false. A page of 0 items ends paging instead.
     */
    private void onPageLoaded(ArrayList<UserViewModel> members) {
        if (members.size() == 0) {
            mListView.finishPaging();
        } else {
            mListView.startPaging();
            loadMembers(false);
        }
    }

    private void onLoadError(Throwable error) throws Exception {
        error.printStackTrace();
        Toast.makeText(getActivity(),
                StringProvider.getInstance().getString("MessageSometingWrong"),
                Toast.LENGTH_SHORT).show();
    }

    private void acceptRequest(int position, int userId) {
        // The request is bound to the fragment's DESTROY event, so a late reply never touches a
        // destroyed fragment. The row to remove is looked up by user id when the reply arrives.
        modelHandler.approveRequest(userId).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(result -> onRequestAccepted(adapter.indexOfMember(userId), result), error -> onAcceptError(error));
    }

    private void onRequestAccepted(int position, Object result) throws Exception {
        // The row is removed by the index found for the user id when the reply arrived; -1 means
        // it is already gone.
        if (position >= 0) {
            adapter.removeMember(position);
        }
        // The toast is shown even when position is -1, because the request itself succeeded.
        Toast.makeText(getActivity(), stringProvider.getString("GroupMemberRequestAccepted"), Toast.LENGTH_SHORT).show();
    }

    private void onAcceptError(Throwable error) throws Exception {
        error.printStackTrace();
        Toast.makeText(getActivity(),
                stringProvider.getString("MessageSometingWrong"),
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Works like acceptRequest, finding the row by user id when the reply arrives. For example,
     * with rows [A,B,C], rejecting C (clicked at 2) after B's removal finds C at index 1, so the
     * correct row is removed.
     */
    private void rejectRequest(int position, int userId) {
        modelHandler.declineRequest(userId).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(result -> onRequestRejected(adapter.indexOfMember(userId), result), error -> onRejectError(error));
    }

    private void onRequestRejected(int position, Object result) throws Exception {
        if (position >= 0) {
            adapter.removeMember(position);
        }
        Toast.makeText(getActivity(), stringProvider.getString("GroupMemberRequestRejected"), Toast.LENGTH_SHORT).show();
    }

    private void onRejectError(Throwable error) throws Exception {
        error.printStackTrace();
        Toast.makeText(getActivity(),
                stringProvider.getString("MessageSometingWrong"),
                Toast.LENGTH_SHORT).show();
    }

    //Adapter------------------------------------------------------------------------------------
    public class PendingMembersAdapter extends BaseAdapter {
        /**
         * Used only to get the inflater; rows are inflated without a parent.
         */
        private final Context context;
        private LayoutInflater inflater;
        /**
         * Null until the first addMembers call; getCount and indexOfMember treat null as empty.
         */
        private ArrayList<UserViewModel> members;

        public PendingMembersAdapter(Context context) {
            this.context = context;
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * The position must be a valid index into members.
         */
        public void removeMember(int position) {
            members.remove(position);
            notifyDataSetChanged();
        }

        /**
         * Linear scan by user id. Returns -1 when the list is null or the id is absent, and
         * callers skip removal in that case.
         */
        private int indexOfMember(int userId) {
            if (members == null) {
                return -1;
            }
            for (int i = 0; i < members.size(); i++) {
                if (members.get(i).getId() == userId) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * The first non-null list is adopted as the adapter's own list object, and later lists are
         * appended to it. If both lists are null, the adapter starts with an empty list.
         */
        public void addMembers(ArrayList<UserViewModel> membersList) {
            if (members == null && membersList == null) {
                members = new ArrayList<>();
            } else if (members == null) {
                members = membersList;
            } else {
                members.addAll(membersList);
            }

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return members == null ? 0 : members.size();
        }

        @Override
        public Object getItem(int i) {
            return getMember(i);
        }

        public UserViewModel getMember(int position) {
            return members.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses recycled rows through the ViewHolder stored in the row's tag. Listeners are set
         * again on every bind, so a recycled row acts on its current member rather than the one it
         * showed before.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View rowView = convertView;

            if (convertView == null) {
                holder = new ViewHolder();
                rowView = inflater.inflate(R.layout.row_pending_group_members, null);
                holder.avatarImage = rowView.findViewById(co.norrilin.android.R.id.image_view_user);
                holder.nameText = rowView.findViewById(co.norrilin.android.R.id.text_view_name);
                holder.acceptButton = rowView.findViewById(co.norrilin.android.R.id.button_accept);
                holder.rejectButton = rowView.findViewById(co.norrilin.android.R.id.button_reject);
                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            UserViewModel member = members.get(position);
            holder.nameText.setText(member.getName());
            ImageUtils.loadCircleImage(member.getPictureUrl(), R.drawable.ic_placeholder_user, holder.avatarImage);

            holder.avatarImage.setOnClickListener(view -> openProfile(member, view));
            holder.acceptButton.setOnClickListener(view -> onAcceptClicked(position, member, view));
            holder.rejectButton.setOnClickListener(view -> onRejectClicked(position, member, view));

            return rowView;
        }

        private void openProfile(UserViewModel member, View view) {
            // Opens the profile screen for the tapped member's id.
            Intent intent = UserProfileV2Activity.Companion.newIntent(view.getContext(), member.getId());
            startActivity(intent);
        }

        private void onAcceptClicked(int position, UserViewModel member, View view) {
            acceptRequest(position, member.getId());
        }

        private void onRejectClicked(int position, UserViewModel member, View view) {
            rejectRequest(position, member.getId());
        }

        private class ViewHolder {
            public TextView nameText;
            public ImageView avatarImage;
            public Button acceptButton;
            public Button rejectButton;
        }
    }
}
