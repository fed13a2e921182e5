/*
 * Shows a paged, pull-to-refresh list of notifications and opens whatever a tapped notification
 * refers to. onViewCreated calls loadNotifications(true). The model handler's result goes to
 * onNotificationsLoaded, which replaces or appends adapter items and installs a paging listener
 * that asks for more with refresh=false. Tapping an item marks it read and starts a detail screen
 * chosen by its type string. Mark-read, read-all and pull-to-refresh all post a
 * PushNotificationEvent on RxBus. Load subscriptions live in loadDisposables until onDestroyView,
 * while the single disposable field holds only the latest mark-read or read-all call until
 * onDestroy.
 */
package co.norrilin.android.ui.notification;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import co.norrilin.android.event.PushNotificationEvent;
import co.norrilin.android.modelhandler.NotificationsModelHandler;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.CommonContentShownAnimation;
import co.norrilin.android.ui.appreciation.RecognitionDetailActivity;
import co.norrilin.android.ui.appreciation.RecognitionGroupDetailActivity;
import co.norrilin.android.ui.feeling.FeelingDetailActivity;
import co.norrilin.android.ui.group.GroupDetailActivity;
import co.norrilin.android.ui.group.GroupMembersActivity;
import co.norrilin.android.ui.poll.PollDetailActivity;
import co.norrilin.android.ui.post.file.FileDetailActivity;
import co.norrilin.android.ui.post.leaderboard.LeaderboardDetailActivity;
import co.norrilin.android.ui.post.link.LinkDetailActivity;
import co.norrilin.android.ui.post.photo.PhotoDetailActivity;
import co.norrilin.android.ui.post.thought.ThoughtDetailActivity;
import co.norrilin.android.ui.post.video.VideoDetailActivity;
import co.norrilin.android.ui.widget.listview.pagination.PagingListView;
import co.norrilin.android.util.Prefs;
import co.norrilin.android.util.RxBus;
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity;
import co.norrilin.android.v2.util.AppLogger;
import co.norrilin.android.viewmodel.NotificationViewModel;
import co.norrilin.culture.pegadaian.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class NotificationsFragment extends Fragment {
    private static final String TAG = NotificationsFragment.class.getSimpleName();

    /**
     * Created in onCreate. It supplies notification pages and exposes the notificationApi used for
     * mark-read and read-all.
     */
    private NotificationsModelHandler modelHandler;
    private NotificationListAdapter adapter;
    /**
     * Each markAsRead or read-all call overwrites this field, so onDestroy can dispose only the
     * most recent of those calls.
     */
    private Disposable disposable;
    /**
     * Holds every page-load subscription, so that clearing it in onDestroyView stops results from
     * reaching views that no longer exist.
     */
    private final CompositeDisposable loadDisposables = new CompositeDisposable();
    /**
     * Lets the reveal animation run once per created view. onViewCreated resets it.
     */
    private boolean animationShown;

    /**
     * These view fields are filled by NotificationsFragment_ViewBinding and are null until
     * ButterKnife.bind runs.
     */
    @BindView(android.R.id.list)
    protected PagingListView mList;

    @BindView(R.id.loading)
    protected ProgressBar mLoading;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(android.R.id.empty)
    View mEmptyView;

    private StringProvider stringProvider;

    public NotificationsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler and adapter are created in onCreate rather than per view, so they outlive
        // onDestroyView and are reused when the view is rebuilt.
        modelHandler = new NotificationsModelHandler(getContext());
        stringProvider = StringProvider.getInstance();

        adapter = new NotificationListAdapter(getActivity());

        // Without this, onCreateOptionsMenu is never called and the read-all action does not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_common_list_paginable, container, false);

        ButterKnife.bind(this, view);

        Drawable progress = mLoading.getIndeterminateDrawable();
        // Tints the spinner with the stored "primaryColor" preference, falling back to
        // R.string.primary_color. Color.parseColor throws IllegalArgumentException if the string
        // is not a parseable colour.
        progress.setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))), PorterDuff.Mode.MULTIPLY);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.swipe_color_1, R.color.swipe_color_2,
                R.color.swipe_color_3, R.color.swipe_color_4);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mList.setFooterDividersEnabled(false);
        mList.setAdapter(adapter);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads with refresh=true, which replaces the adapter contents, and notifies
                // RxBus subscribers of PushNotificationEvent.
                loadNotifications(true);
                RxBus.getInstance().send(new PushNotificationEvent());

            }
        });

        // Resetting the flag here lets the content animation play again after the view is
        // recreated.
        animationShown = false;
        loadNotifications(true);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // clear() disposes the pending loads but keeps the container usable for the next
        // onViewCreated. dispose() would make later add calls dispose their subscriptions at once.
        loadDisposables.clear();
        super.onDestroyView();
    }

    protected void showContentAnimation() {
        if (!animationShown) {
            animationShown = true;
            new CommonContentShownAnimation(getActivity(), mList, mLoading).start();
        }
    }

    /**
     * The same flag goes to the handler and, on success, decides whether the adapter is replaced
     * (true) or appended to (false). Failures go to showLoadError.
     */
    private void loadNotifications(final boolean refresh) {
        loadDisposables.add(modelHandler.getNotifications(refresh).subscribe(v -> onNotificationsLoaded(refresh, v), e -> showLoadError(e)));
    }

    private void onNotificationsLoaded(boolean resetAdapter, ArrayList<NotificationViewModel> list) throws Exception {

        mSwipeRefreshLayout.setRefreshing(false);
        // The empty view is attached only once a result arrives, so the empty adapter before the
        // first load does not show it.
        mList.setEmptyView(mEmptyView);

        if (list.size() == 0) {
            // For an empty page, nothing is appended (a refresh clears the list) and
            // onFinishLoading gets false. No paging listener is set in this branch.
            if (resetAdapter) {
                adapter.setItems(list);
            } else {
                adapter.addItems(new ArrayList<>());
            }
            mList.onFinishLoading(false, null);

        } else {
            // For example, a refresh that returns 10 items replaces the adapter contents.
            // Scrolling to the end then calls loadNotifications(false), and a further non-empty
            // page is appended after those 10.
            if (resetAdapter) {
                adapter.setItems(list);
            } else {
                adapter.addItems(list);
            }
            mList.onFinishLoading(true, list);
            // Every non-empty page is assumed to have a successor. Only an empty page passes false
            // to onFinishLoading and ends the paging.
            mList.setHasMoreItems(true);

            // A new listener is installed after each non-empty page and replaces the previous one.
            mList.setPagingableListener(new PagingListView.Paginable() {
                @Override
                public void onLoadMoreItems() {
                    AppLogger.Companion.log(TAG, "Load Notification More");
                    loadNotifications(false);
                }
            });
        }

        // Runs for both empty and non-empty results. After the first time it does nothing until
        // the view is recreated.
        showContentAnimation();
    }

    private void showLoadError(Throwable e) throws Exception {
        mSwipeRefreshLayout.setRefreshing(false);
        e.printStackTrace();
        // The message text is looked up through StringProvider by the key exactly as written here.
        Toast.makeText(getActivity(), stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    public void markAsRead(Integer notificationId) {
        // The request runs on the io scheduler and its result is delivered on the main thread.
        // Success posts a PushNotificationEvent, while an error is only printed.
        disposable = modelHandler.notificationApi.markAsRead(notificationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(NotificationsFragment::publishPushEvent, Throwable::printStackTrace);
    }

    /**
     * Used as a method reference. It ignores the response value.
     */
    private static void publishPushEvent(Object v) throws Exception {
        RxBus.getInstance().send(new PushNotificationEvent());
    }

    @Override
    public void onDestroy() {
        // Only the most recent mark-read or read-all subscription is disposed here.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }

        super.onDestroy();
    }

    // Marks the notification as read and opens the screen of what it refers to.
    @OnItemClick(android.R.id.list)
    void itemClick(int position) {
        NotificationViewModel viewModel = adapter.getNotification(position);
        // A null result from the adapter for this position ends the click without marking or
        // navigating.
        if(viewModel == null){
            return;
        }
        String type = viewModel.getType();

        // getChildAt indexes only the visible rows, so the first visible position is subtracted.
        // For example, position 12 with first visible position 10 gives child 2. The row turns
        // white at once, before the server answers.
        View view = mList.getChildAt(position - mList.getFirstVisiblePosition());
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));

        // The mark-read call is independent of navigation, so the screen below opens whatever the
        // call's outcome.
        markAsRead(adapter.getNotification(position).getId());
        Intent intent;
        // Most types send the object id as extra "id". The group case uses "EXTRA_GROUP_ID"
        // instead. A type not listed here is only marked read.
        switch (type) {
            case "thought":
                intent = new Intent(getActivity(), ThoughtDetailActivity.class);
                intent.putExtra("id", viewModel.getObjectId());
                startActivity(intent);
                break;

            case "attachment":
                intent = new Intent(getActivity(), FileDetailActivity.class);
                intent.putExtra("id", viewModel.getObjectId());
                startActivity(intent);
                break;

            case "photo":
                intent = new Intent(getActivity(), PhotoDetailActivity.class);
                intent.putExtra("id", viewModel.getObjectId());
                startActivity(intent);
                break;

            case "video":
                intent = new Intent(getActivity(), VideoDetailActivity.class);
                intent.putExtra("id", viewModel.getObjectId());
                startActivity(intent);
                break;

            case "link":
                intent = new Intent(getActivity(), LinkDetailActivity.class);
                intent.putExtra("id", viewModel.getObjectId());
                startActivity(intent);
                break;

            case "poll":
                intent = new Intent(getActivity(), PollDetailActivity.class);
                intent.putExtra("id", viewModel.getObjectId());
                startActivity(intent);
                break;

            case "feeling":
                intent = new Intent(getActivity(), FeelingDetailActivity.class);
                intent.putExtra("id", viewModel.getObjectId());
                startActivity(intent);
                break;

            case "recognition":

                intent = new Intent(getActivity(), RecognitionDetailActivity.class);
                intent.putExtra("id", viewModel.getObjectId());
                startActivity(intent);
                break;

            case "group_recognition":
                intent = new Intent(getActivity(), RecognitionGroupDetailActivity.class);
                intent.putExtra("id", viewModel.getObjectId());
                startActivity(intent);
                break;

            case "leaderboard":
                intent = new Intent(getActivity(), LeaderboardDetailActivity.class);
                intent.putExtra("id", viewModel.getObjectId());
                startActivity(intent);
                break;

            case "user":
                // The profile screen builds its own intent from the object id.
                startActivity(UserProfileV2Activity.Companion.newIntent(getActivity(), viewModel.getObjectId()));
                break;

            case "group":
                if (viewModel.getStatus() != null && viewModel.getStatus().equals("pending")) {
                    // Pending group requests open the member list on top of the group detail.
                    Intent intentGroupDetail = new Intent(getActivity(), GroupDetailActivity.class);
                    intentGroupDetail.putExtra("EXTRA_GROUP_ID", viewModel.getObjectId());

                    Intent intentGroupMember = new Intent(getActivity(), GroupMembersActivity.class);
                    intentGroupMember.putExtra("EXTRA_GROUP_ID", viewModel.getObjectId());
                    intentGroupMember.putExtra("EXTRA_MEMBERSHIP_TYPE", "owner");

                    // startActivities puts the member list on top of the group detail, so Back
                    // from the list lands on the group detail.
                    getActivity().startActivities(new Intent[]{intentGroupDetail, intentGroupMember});
                } else {
                    intent = new Intent(getActivity(), GroupDetailActivity.class);
                    intent.putExtra("EXTRA_GROUP_ID", viewModel.getObjectId());
                    getActivity().startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_down_out);

                }

                // Applied after both group branches. In the non-pending branch the same transition
                // was already set just after that branch's start.
                getActivity().overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_down_out);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK for request code 0 triggers a full reload.
        if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            loadNotifications(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_activities, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Read-all needs a first item and sends that item's id to markAllAsRead. With an empty
        // adapter the action does nothing.
        if (id == co.norrilin.android.R.id.action_read_all && adapter.getNotification(0) != null) {
            // The refresh spinner shows while the request runs. Both the success and error
            // handlers turn it off.
            mSwipeRefreshLayout.setRefreshing(true);
            disposable = modelHandler.notificationApi.markAllAsRead(adapter.getNotification(0).getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(v -> onReadAllDone(v), e -> onReadAllError(e));
        }
        return super.onOptionsItemSelected(item);
    }

    private void onReadAllDone(Object v) throws Exception {
        // Reloads from the start so the list reflects the server state, and posts a
        // PushNotificationEvent for other RxBus subscribers.
        loadNotifications(true);
        RxBus.getInstance().send(new PushNotificationEvent());

        if (mSwipeRefreshLayout.isRefreshing() && mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private void onReadAllError(Throwable e) throws Exception {

        // On failure the list is left unchanged. The error is only printed and the spinner is
        // stopped.
        e.printStackTrace();

        if (mSwipeRefreshLayout.isRefreshing() && mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
