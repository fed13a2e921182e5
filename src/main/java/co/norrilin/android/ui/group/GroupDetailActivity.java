/*
 * Shows one group's detail screen for the group id passed in the launching intent, and lets the
 * user join, cancel a join request, browse members and info, search, and post through an
 * arc-shaped FAB menu. loadGroupDetail fetches a GroupDetailViewModel through
 * GroupDetailModelHandler, and bindGroup fills the header, locks or unlocks the feed by membership
 * status, and starts a second request whose tab config builds the ViewPager of GroupFeedFragment
 * pages. The shared groupViewModel and the dataLoaded flag are set by the first successful load
 * and gate every action that reads the group. A reload runs on start when the handler reports an
 * update, on a GroupDetailUpdateEvent from RxBus, and when the retry snackbar is tapped.
 */
package co.norrilin.android.ui.group;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.SparseArrayCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.norrilin.android.analytics.AnalyticProvider;
import co.norrilin.android.databinding.ItemMainFabBinding;
import co.norrilin.android.model.datamodel.AboutUsDataModel;
import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.FabModel;
import co.norrilin.android.model.datamodel.GroupDataModel;
import co.norrilin.android.model.datamodel.UserDataModel;
import co.norrilin.android.modelhandler.group.GroupDetailModelHandler;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.BaseActivity;
import co.norrilin.android.ui.feed.GroupFeedFragment;
import co.norrilin.android.ui.search.SearchPostGroupActivity;
import co.norrilin.android.ui.selection.SelectEmployeesForRecognitionActivity;
import co.norrilin.android.ui.widget.FabImageView;
import co.norrilin.android.util.AnimatorUtils;
import co.norrilin.android.util.ColorUtil;
import co.norrilin.android.util.ImageTransform;
import co.norrilin.android.util.Prefs;
import co.norrilin.android.util.RxBus;
import co.norrilin.android.util.ViewUtils;
import co.norrilin.android.v2.data.event.GroupDetailUpdateEvent;
import co.norrilin.android.v2.data.item.GroupItem;
import co.norrilin.android.v2.data.remote.ApiHelper;
import co.norrilin.android.v2.ui.feed.composer.PostComposerV2Activity;
import co.norrilin.android.v2.ui.feed.multiplemedia.MultipleMediaPickerV2Activity;
import co.norrilin.android.v2.ui.feeling.feelingtype.FeelingTypeActivity;
import co.norrilin.android.v2.ui.main.MainActivity;
import co.norrilin.android.v2.ui.poll.CreatePollV2Activity;
import co.norrilin.android.v2.util.PrefShareUtil;
import co.norrilin.android.v2.util.rx.AppSchedulerProvider;
import co.norrilin.android.viewmodel.GroupDetailViewModel;
import co.norrilin.culture.pegadaian.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.ogaclejapan.arclayout.ArcLayout;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.android.ActivityEvent;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

/**
 * Implements HasSupportFragmentInjector so that fragments hosted here, such as the pager's feed
 * pages, receive their Dagger dependencies through fragmentInjector.
 */
public class GroupDetailActivity extends BaseActivity implements HasSupportFragmentInjector {
    /**
     * Analytics label chosen by the type switch in bindGroup; it stays null until a group with one
     * of the six listed types is bound.
     */
    private String visibilityType;
    /**
     * Copied from the loaded model in bindGroup and handed to the information screen as an extra.
     */
    private boolean notificationEnabled;
    /**
     * Held so onDestroy can dispose it; the load, join and leave streams end through
     * bindUntilEvent instead.
     */
    private Disposable busSubscription;
    @BindView (R.id.appBar ) AppBarLayout appBar;
    @BindView (R.id.arc_layout) ArcLayout arcLayout;
    @BindView (R.id.collapsingToolbar) CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.container_segmented_hr) LinearLayout containerSegmentedHr;
    @BindView (R.id.fab) FabImageView fab;
    @Inject DispatchingAndroidInjector<Fragment> fragmentInjector;
    @BindView (R.id.group_detail_cancel_join_button) Button mCancelJoinGroupButton;
    @BindView (R.id.ImageViewClose) ImageView mCloseImageView;
    @BindView (R.id.group_detail_cover) ImageView mCoverImageView;
    @BindView (R.id.group_detail_description) TextView mGroupDescriptionTextView;
    @BindView (R.id.ImageViewInfoPink) ImageView mGroupInfoPinkImageView;
    @BindView (R.id.ImageViewInfoWhite) ImageView mGroupInfoWhiteImageView;
    @BindView (R.id.group_locked_frame) View mGroupLockedFrame;
    @BindView (R.id.group_detail_members) TextView mGroupMembersTextView;
    @BindView (R.id.group_detail_name) TextView mGroupNameTextView;
    @BindView (R.id.group_detail_visibility) TextView mGroupVisibilityTextView;
    @BindView (R.id.ImageViewSearch) ImageView mImageViewSearch;
    @BindView (R.id.ImageViewSearchPink) ImageView mImageViewSearchPink;
    @BindView (R.id.group_detail_join_button) Button mJoinGroupButton;
    @BindView (R.id.main_frame) View mMainFrame;
    @BindView (R.id.group_detail_members_frame) ViewGroup mMembersFrame;
    @BindView (R.id.menu_frame) View mMenuFrame;
    @BindView (R.id.textread) TextView mReadModeTextView;
    @BindView (R.id.group_detail_tabs) TabLayout mTabs;
    @BindView (R.id.textTitleGroupName) TextView mTitleGroupNameTextView;
    @BindView (R.id.container_segmented_viewmore) View mViewMoreImageView;
    @BindView (R.id.group_detail_pager) ViewPager mViewPager;
    private AlertDialog permissionDialog;
    private PagerAdapter pagerAdapter;
    /**
     * Read from the intent in onCreate, or -1 when the extra is absent; used for both detail
     * requests and passed to child screens.
     */
    private int groupId;
    private Dictionary<Integer, Integer> idMap = new Hashtable<>();
    private GroupDetailModelHandler modelHandler;
    private boolean fromCreateGroup;
    /**
     * Set true after the first successful load and never reset; the open and navigation methods
     * check it because they dereference groupViewModel, which is null before then.
     */
    private boolean dataLoaded;
    private ProgressDialog progressDialog;
    private GroupDetailViewModel groupViewModel;
    /**
     * Set by scheduleFabAnimation and cleared by runFabSlideIn, so each scheduled slide-in plays
     * at most once.
     */
    private boolean fabSlidePending;
    /**
     * Extra distance in pixels, read from a dimension in setupFab, added to the FAB height to give
     * the starting offset of the slide-in.
     */
    private float fabHeightPadding;
    /**
     * Analytics source from the intent, defaulting to "direct" when the caller sets none.
     */
    private String source;
    /**
     * Tracks whether the collapsed-toolbar state is currently shown, so the title and icon
     * animations run only when the scroll crosses the threshold, not on every offset callback.
     */
    private boolean pinkIconsShown = false;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        // Dagger calls this when a hosted fragment injects itself.
        return this.fragmentInjector;
    }

    private void injectDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are already set when the
        // base class and any restored fragments start using them.
        injectDependencies();
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_group_detail);
        // Binding must follow setContentView, because ButterKnife looks the annotated views up in
        // the inflated layout.
        ButterKnife.bind(this);
        this.modelHandler = new GroupDetailModelHandler(this);
        this.groupId = this.getIntent().getIntExtra("EXTRA_GROUP_ID", -1);
        this.fromCreateGroup = this.getIntent().getBooleanExtra("EXTRA_FROM_CREATE_GROUP", false);
        this.source = this.getIntent().getStringExtra("source");
        if (this.source == null) {
            this.source ="direct";
        }

        // Setting the status bar color needs the window API added in Lollipop, so older devices
        // keep their default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(Color.BLACK);
        }

        // setupFabItems fills the arc before setupListeners wires the toggle that animates its
        // children, and loadGroupDetail only starts the asynchronous fetch whose result later
        // reaches bindGroup.
        this.setupFabItems();
        this.setupFab();
        this.applyPrimaryColors();
        this.setupListeners();
        this.loadGroupDetail();
        this.createPermissionDialog();
        this.setupAppBar();
        this.subscribeToBus();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads when the handler reports that the group changed, so returning from a screen that
        // edited it shows fresh data.
        if(this.modelHandler.isGroupUpdated()){
            this.loadGroupDetail();
        }
    }

    private void trackGroupView(){
        // Reads groupViewModel, so it is called from bindGroup right after the model is stored;
        // visibilityType may still be null if the group type matched no switch case.
        AnalyticProvider.logGroupViewed(groupViewModel.getGroup().getName(),visibilityType,source);
    }

    private void trackGroupExit(){
        AnalyticProvider.logGroupClosed(groupViewModel.getGroup().getName(),visibilityType);
    }

    private void applyPrimaryColors() {
        // Each Color.parseColor call throws IllegalArgumentException if the stored "primaryColor"
        // string is not a valid color, which would abort onCreate.
        ColorUtil.applyPrimaryButtonColor(mJoinGroupButton);
        ColorUtil.setPrimaryOutline(mCancelJoinGroupButton);
        mCancelJoinGroupButton.setTextColor(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
        mImageViewSearchPink.setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
        mGroupInfoPinkImageView.setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
        mCloseImageView.setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
        mReadModeTextView.setTextColor(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
        containerSegmentedHr.setVisibility(View.GONE);
    }

    public void subscribeToBus() {
        // Listens to the app-wide bus on the IO scheduler and delivers events on the main thread,
        // because onBusEvent touches views; errors are only printed and end the subscription.
        busSubscription = RxBus.getInstance().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onBusEvent,
                        Throwable::printStackTrace
                );
    }

    @Override
    protected void onDestroy() {
        if (busSubscription != null) {
            busSubscription.dispose();
        }
        super.onDestroy();
    }

    private void onBusEvent(Object event) throws Exception{
        // Only a GroupDetailUpdateEvent triggers a reload; every other bus event is ignored.
        if(event instanceof GroupDetailUpdateEvent){
            this.loadGroupDetail();
        }
    }


    private void loadGroupDetail() {
        // The FAB is hidden for the whole load, and bindGroup decides again whether to show it.
        fab.setVisibility(View.GONE);

        // bindUntilEvent(DESTROY) drops the result if the activity is destroyed first, so the
        // callbacks never touch views of a dead activity.
        this.modelHandler.loadGroupDetail(this.groupId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe((Consumer<GroupDetailViewModel>) this::onGroupLoaded
                        , e-> onLoadError(e)
                );
    }

    private void onGroupLoaded(GroupDetailViewModel groupDetailViewModel) throws Exception {
        // unlockOrHideLock runs before bindGroup replaces groupViewModel, so on the first load it
        // sees null and does nothing, and on a reload it acts on the previous model's membership;
        // the unlock for the new data comes from onDetailLoaded inside bindGroup.
        this.unlockOrHideLock();
        this.dataLoaded = true;
        this.bindGroup(groupDetailViewModel);
    }

    private void onLoadError(Throwable e) throws Exception {
        e.printStackTrace();
        // A 404 means the group no longer exists, so a toast is shown and the screen closes; any
        // other HTTP code, and any non-HTTP error, falls through to the retry snackbar.
        if (e instanceof HttpException) {
            if (((HttpException)e).code() == 404) {
                Toast.makeText(this, stringProvider.getString("GroupWasDeleted"), Toast.LENGTH_SHORT).show();
                this.finish();
                return;
            }
        }
        this.showNoInternetSnackbar();
    }

    private void setupAppBar() {
        // A zero-length fade with fill-after makes the collapsed title transparent at once, before
        // any scroll happens.
        fadeView(mTitleGroupNameTextView, 0 ,View.INVISIBLE);
        appBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, i) -> GroupDetailActivity.this.onAppBarOffsetChanged(appBarLayout,i));
    }

    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int i) {
        // Converts the offset to a collapse fraction: an offset of -450 in a range of 500 gives
        // 0.9, which reaches the show threshold; with a range of 0 the result is NaN, which fails
        // the comparison and takes the hide branch.
        int scrollRange = appBarLayout.getTotalScrollRange();
        updateTitleVisibility((float)Math.abs(i) / (float)scrollRange,mTitleGroupNameTextView);
    }

    private void animateIconsAlpha(boolean fadingIn) {
        // Animates the alpha of the three primary-colored header icons together over 500 ms, from
        // 0 to 1 when fading in and from 1 to 0 when fading out.
        ValueAnimator anim = ValueAnimator.ofFloat(fadingIn?new float[]{0, 1} :new float[]{1, 0});

        // Set update listener
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                mImageViewSearchPink.setAlpha((Float)animator.getAnimatedValue());
                mGroupInfoPinkImageView.setAlpha((Float)animator.getAnimatedValue());
                mCloseImageView.setAlpha((Float)animator.getAnimatedValue());
            }
        });
        anim.setDuration(500);
        anim.start();
    }

    private void updateTitleVisibility(float percentage,TextView titleView) {
        // At 90 percent collapse or more, the title and colored icons fade in; below that they
        // fade out, and pinkIconsShown makes each direction fire once per crossing.
        if(percentage >= 0.9f){
            if(!pinkIconsShown){
                fadeView(titleView,200,View.VISIBLE);
                animateIconsAlpha(true);
                pinkIconsShown = true;
            }
        } else {
            if(pinkIconsShown){
                fadeView(titleView,200,View.INVISIBLE);
                animateIconsAlpha(false);
                pinkIconsShown = false;
            }
        }
    }

    private void fadeView(View view, long duration, int visibility){
        // Only the animation's direction depends on the visibility argument; the view's visibility
        // property is never changed, and fill-after keeps the final alpha once the animation ends.
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE) ? new AlphaAnimation(0f,1f)
                : new AlphaAnimation(1f,0f);
        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        view.startAnimation(alphaAnimation);
    }

    private void showNoInternetSnackbar(){
        // The snackbar's action calls onRetryClicked, which reruns the whole load, including the
        // second tab-config request inside bindGroup.
        Snackbar snackbar = Snackbar
                .make(mMainFrame, stringProvider.getString("NoInternetConnection"), -2)
                .setActionTextColor(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))))
                .setAction(stringProvider.getString("TryAgain"), this::onRetryClicked);

        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(co.norrilin.android.R.id.snackbar_text);
        // The message text is set to white explicitly, so it stays readable whatever theme the
        // snackbar uses.
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    private void onRetryClicked(View view) {
        this.loadGroupDetail();
    }

    private void bindGroup(GroupDetailViewModel v) {
        this.groupViewModel = v;
        // Any status other than "member" locks the feed; "not_member" offers the join button, and
        // every other status is shown as a pending request with the cancel button.
        if (!v.getMembershipStatus().equals("member")) {
            this.lockGroupUi();
            if (v.getMembershipStatus().equals("not_member")) {
                this.mJoinGroupButton.setVisibility(View.VISIBLE);
                this.mCancelJoinGroupButton.setVisibility(View.GONE);
            } else {
                this.mJoinGroupButton.setVisibility(View.GONE);
                this.mCancelJoinGroupButton.setVisibility(View.VISIBLE);
            }
        } else {
            fab.setVisibility(View.VISIBLE);
            scheduleFabAnimation();
        }

        // This later step overrides the visibility set by the membership branch: the FAB ends
        // hidden if the mission feature is on and the user is not an admin, or if the model
        // disallows posting, and visible otherwise, even for non-members. Hawk returns the freshly
        // built default object when a key is missing.
        boolean isMission = Hawk.get("feature_config", new AboutUsDataModel.FeatureConfig()).isMission();
        boolean isAdmin = Hawk.get("user_data", new UserDataModel()).isAdmin();
        if (isMission && !isAdmin) {
            fab.setVisibility(View.GONE);
        } else {
            fab.setVisibility(View.VISIBLE);
        }
        if (!this.groupViewModel.getAllowPost()) {
            fab.setVisibility(View.GONE);
        }

        this.mGroupNameTextView.setText(v.getGroup().getName());
        mTitleGroupNameTextView.setText(v.getGroup().getName());
        // Builds text such as "12 Members", with the word taken from StringProvider.
        this.mGroupMembersTextView.setText(v.getMemberCount() + " " + stringProvider.getString("Members"));
        this.mGroupDescriptionTextView.setText(v.getGroup().getDescription());

        // Shows the read-more label only when the description's last laid-out line is ellipsized;
        // if the TextView has no layout yet, the label keeps its previous visibility.
        if (mGroupDescriptionTextView != null && mGroupDescriptionTextView.getLayout() != null) {
            Layout layout = mGroupDescriptionTextView.getLayout();
            if (layout != null) {
                int lines = layout.getLineCount();
                if (lines > 0) {
                    int ellipsisCount = layout.getEllipsisCount(lines-1);
                    if (ellipsisCount > 0) {
                        this.mReadModeTextView.setVisibility(View.VISIBLE);
                    } else {
                        this.mReadModeTextView.setVisibility(View.GONE);
                    }
                } else {
                    this.mReadModeTextView.setVisibility(View.GONE);
                }
            }
        }

        // Maps the server type to a display string and an analytics label; a type outside these
        // six cases leaves both the visibility text and visibilityType unchanged.
        switch (v.getGroup().getType()) {
            case "open":
                this.mGroupVisibilityTextView.setText(stringProvider.getString("OpenGroup"));
                visibilityType = "open";
                break;
            case "private_group":
                this.mGroupVisibilityTextView.setText(stringProvider.getString("PrivateGroup"));
                visibilityType = "private";
                break;
            case "closed":
                this.mGroupVisibilityTextView.setText(stringProvider.getString("ClosedGroup"));
                visibilityType = "close";
                break;
            case "open_moderated":
                this.mGroupVisibilityTextView.setText(stringProvider.getString("Open Moderated"));
                visibilityType = "open moderated";
                break;
            case "private_moderated":
                this.mGroupVisibilityTextView.setText(stringProvider.getString("Private Moderated"));
                visibilityType = "private moderated";
                break;
            case "closed_moderated":
                this.mGroupVisibilityTextView.setText(stringProvider.getString("Closed Moderated"));
                visibilityType = "close moderated";
                break;
        }

        // Cleared first so that a reload does not append a second set of avatars.
        this.mMembersFrame.removeAllViews();

        for (int i = 0; i < v.getMembers().size(); i++) {
            ImageView thumbnail = (ImageView) layoutInflater.inflate(R.layout.item_group_member, this.mMembersFrame, false);
            ViewUtils.loadAvatar(v.getMembers().get(i).getName(), v.getMembers().get(i).getPictureUrl(), thumbnail);
            this.mMembersFrame.addView(thumbnail);
        }

        // The trailing "more members" tile appears under the same condition that members() uses to
        // open the member list.
        if (this.groupViewModel.getMembershipStatus().equals("member") || this.groupViewModel.getGroup().getType().equals("open")) {
            this.mMembersFrame.addView(layoutInflater.inflate(R.layout.item_more_group_members, this.mMembersFrame, false));
        }

        // centerCrop needs the resize call before it; the cover is cropped to a square of the
        // cover size, with a placeholder shown while it loads.
        Picasso.get().load(v.getGroup().getCoverUrl())
                .resize(ImageTransform.getCoverSize(), ImageTransform.getCoverSize())
                .centerCrop().placeholder(R.drawable.ic_default_group_cover)
                .into(this.mCoverImageView);

        // Stores the organization logo URL and the allowed download extensions in the shared
        // preference singleton, where other screens can read them.
        PrefShareUtil.INSTANCE.setOrgLogoUrl(v.getOrgLogoUrl());
        PrefShareUtil.INSTANCE.setAllowedDownloadableExtension(v.getAllowedDownloadableExtension());

        // A second request fetches the feed tab config. The pager is built only when it succeeds
        // and on failure a retry snackbar is shown while the pager keeps its previous adapter, or none.
        ApiHelper.Factory.createApiHelper(null).getGroupDetail(groupId)
                .subscribeOn(new AppSchedulerProvider().io())
                .observeOn(new AppSchedulerProvider().ui())
                .subscribe(new Observer<DataModel<GroupDataModel>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(DataModel<GroupDataModel> groupDataModelDataModel) {
                        // A single emission is expected; each onNext rebuilds the pager from the
                        // new data.
                        onDetailLoaded(groupDataModelDataModel);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        showNoInternetSnackbar();
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void onDetailLoaded(DataModel<GroupDataModel> c) {
                        // groupViewModel is already set here, so this unlock reflects the freshly
                        // bound membership before the pager is rebuilt.
                        unlockOrHideLock();
                        setupPager(c.getData().getFeedTabsConfig());
                    }
                });


        // Saved for the information screen, and the view is logged only after every header field
        // has been bound.
        notificationEnabled = v.getNotification();
        trackGroupView();


    }

    private void setupFab() {
        // Tints the FAB with the primary color and reads the slide-in padding once, before any
        // animation needs it.
        fab.setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
        fabHeightPadding = getResources().getDimension(R.dimen.fab_height_and_padding);
    }

    private void setupFabItems() {
        // Spreads the allowed items over a half circle: with 5 items the offset is 180 / 5 - 1 =
        // 35, giving angles 0, 35, 70, 105 and 140; with an empty list the offset is infinite, but
        // the loop runs zero times and the arc stays empty.
        ArrayList<FabModel> allowedFabs = Hawk.get("allowed_fab", new ArrayList<FabModel>());
        arcLayout.removeAllViews();
        final float offset = 180f / allowedFabs.size() - 1f;

        for (int i = 0; i < allowedFabs.size(); i++) {
            ItemMainFabBinding view = ItemMainFabBinding.inflate(LayoutInflater.from(this), this.arcLayout, false);
            FabModel fabModel =  allowedFabs.get(i);
            fabModel.setAngle(i * offset);
            view.setModel(fabModel);

            // Each known key gets its own color from Prefs with a resource fallback; an unknown
            // key keeps the icon's default tint.
            if (allowedFabs.get(i).getKey().equals("thought")) {
                view.icon.setColorFilter(Color.parseColor(Prefs.getString("thoughtColor", getString(R.string.thought_color))));
            } else if (allowedFabs.get(i).getKey().equals("media")) {
                view.icon.setColorFilter(Color.parseColor(Prefs.getString("photoColor", getString(R.string.photo_color))));
            } else if (allowedFabs.get(i).getKey().equals("recognition")) {
                view.icon.setColorFilter(Color.parseColor(Prefs.getString("recognitionColor", getString(R.string.recognition_color))));
            } else if (allowedFabs.get(i).getKey().equals("feeling")) {
                view.icon.setColorFilter(Color.parseColor(Prefs.getString("feelingColor", getString(R.string.feeling_color))));
            } else if (allowedFabs.get(i).getKey().equals("poll")) {
                view.icon.setColorFilter(Color.parseColor(Prefs.getString("surveyColor", getString(R.string.survey_color))));
            }

            final int finalI = i;
            // Clicks dispatch by the same key, through the captured index finalI; a key outside
            // the five cases does nothing when tapped.
            view.button.setOnClickListener(v -> {
                if (allowedFabs.get(finalI).getKey().equals("thought")) {
                    GroupDetailActivity.this.openPostComposer();
                } else if (allowedFabs.get(finalI).getKey().equals("media")) {
                    GroupDetailActivity.this.openMediaComposer();
                } else if (allowedFabs.get(finalI).getKey().equals("recognition")) {
                    GroupDetailActivity.this.openRecognition();
                } else if (allowedFabs.get(finalI).getKey().equals("feeling")) {
                    GroupDetailActivity.this.openFeelingPicker();
                } else if (allowedFabs.get(finalI).getKey().equals("poll")) {
                    GroupDetailActivity.this.openPollCreator();
                }
            });
            this.arcLayout.addView(view.getRoot());
        }
    }

    private void setupListeners() {
        // Opening and closing the FAB drives the arc menu, and tapping the dimmed menu frame
        // closes it.
        this.fab.setOnToggleListener(isOpen -> GroupDetailActivity.this.onFabToggled(isOpen));
        this.mMenuFrame.setOnClickListener(v -> GroupDetailActivity.this.onMenuFrameClicked(v));
    }

    private void onFabToggled(boolean isOpen) {
        if (isOpen) {
            // Resetting translationY first stops the FAB from sitting mid slide-in, because
            // createShowAnimator measures item offsets from fab.getY(), which includes that
            // translation.
            this.fab.setTranslationY(0);
            this.showFabMenu();
        } else {
            this.hideFabMenu();
        }

    }

    private void onMenuFrameClicked(View v) {
        // Hides the arc items and then collapses the FAB with animation, so both return to their
        // closed state together.
        this.hideFabMenu();
        this.fab.collapse(true);
    }

    private void showFabMenu() {
        List<Animator> animations = new ArrayList<>();
        // The frame is made visible at alpha 0 before fading in over 200 ms; otherwise it would
        // flash at full opacity, since hideFabMenu leaves it invisible.
        this.mMenuFrame.setVisibility(View.VISIBLE);
        this.mMenuFrame.setAlpha(0);
        this.mMenuFrame.animate().alpha(1).setDuration(200).start();
        int i = 0;

        for (int size = this.arcLayout.getChildCount(); i < size; ++i) {
            animations.add(this.createShowAnimator(this.arcLayout.getChildAt(i)));
        }

        AnimatorSet set = new AnimatorSet();
        set.setDuration(300L);
        set.playTogether(animations);
        set.start();
    }

    private void hideFabMenu() {
        List<Animator> animations = new ArrayList<>();
        this.mMenuFrame.animate().alpha(0).setDuration(200).start();

        // Iterates from the last child, but playTogether starts every animator at once, so the
        // order does not change the timing.
        for (int i = this.arcLayout.getChildCount() - 1; i >= 0; --i) {
            animations.add(this.createHideAnimator(this.arcLayout.getChildAt(i)));
        }

        AnimatorSet set = new AnimatorSet();
        set.setDuration(300L);
        set.playTogether(animations);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The frame is set invisible only after the 300 ms set ends, so its 200 ms
                // fade-out can be seen first.
                GroupDetailActivity.this.mMenuFrame.setVisibility(View.INVISIBLE);
            }
        });
        set.start();
    }

    private Animator createShowAnimator(View item) {
        // The offset places the item over the FAB: with the FAB at x 500 and the item at x 300, dx
        // is 200, so the item starts drawn at 500 and animates back to its own position at
        // translation 0.
        float dx = this.fab.getX() - item.getX();
        float dy = this.fab.getY() - item.getY();
        item.setVisibility(View.VISIBLE);
        item.setTranslationX(dx);
        item.setTranslationY(dy);
        Animator anim = ObjectAnimator.ofPropertyValuesHolder(item, AnimatorUtils.translationX(dx, 0f),

                AnimatorUtils.translationY(dy, 0f));
        return anim;
    }

    private Animator createHideAnimator(final View item) {
        // Runs the show animation in reverse, moving the item from its resting position onto the
        // FAB.
        float dx = this.fab.getX() - item.getX();
        float dy = this.fab.getY() - item.getY();
        Animator anim = ObjectAnimator.ofPropertyValuesHolder(item, AnimatorUtils.translationX(0f, dx)
                , AnimatorUtils.translationY(0f, dy));
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Translations are reset after hiding so the next createShowAnimator reads the
                // item's true layout position, since getX and getY include translation.
                item.setVisibility(View.INVISIBLE);
                item.setTranslationX(0.0F);
                item.setTranslationY(0.0F);
            }
        });
        return anim;
    }

    private void lockGroupUi() {
        // Closed groups also hide the view-more control; every locked type hides the tabs, pager,
        // info and search icons, and shows the locked frame.
        if (groupViewModel.getGroup().getType().equals("closed")) {
            this.mViewMoreImageView.setVisibility(View.GONE);
        }
        this.mGroupLockedFrame.setVisibility(View.VISIBLE);
        this.mTabs.setVisibility(View.GONE);
        this.mViewPager.setVisibility(View.GONE);
        this.mGroupInfoPinkImageView.setVisibility(View.INVISIBLE);
        this.mGroupInfoWhiteImageView.setVisibility(View.INVISIBLE);
        this.mImageViewSearchPink.setVisibility(View.INVISIBLE);
        this.mImageViewSearch.setVisibility(View.INVISIBLE);
    }

    /**
     * Unlocks the feed once the loaded group says the user is a member (for example after a join
     * request was approved); a non-member keeps the lock that bindGroup shows.
     */
    private void unlockOrHideLock() {
        if (groupViewModel != null && groupViewModel.getMembershipStatus().equals("member")) {
            unlockGroupUi();
        }
    }

    private void unlockGroupUi() {
        // Reverses lockGroupUi for the locked frame, the tabs, the pager and the four header
        // icons.
        this.mGroupLockedFrame.setVisibility(View.GONE);
        this.mTabs.setVisibility(View.VISIBLE);
        this.mViewPager.setVisibility(View.VISIBLE);
        this.mGroupInfoPinkImageView.setVisibility(View.VISIBLE);
        this.mGroupInfoWhiteImageView.setVisibility(View.VISIBLE);
        this.mImageViewSearchPink.setVisibility(View.VISIBLE);
        this.mImageViewSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // An open FAB menu takes priority and is only closed; after a group was just created, the
        // main screen is started in a cleared task instead of returning to the creation flow;
        // otherwise default back handling runs.
        if (this.fab.isOpen()) {
            this.hideFabMenu();
            this.fab.collapse(true);
        } else if (this.fromCreateGroup) {
            Intent intent = MainActivity.Companion.newIntent(this);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(intent);
            trackGroupExit();
        } else {
            super.onBackPressed();
            trackGroupExit();
        }

    }

    private void openMediaPicker() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum of the three checks
        // equals GRANTED only when all three permissions are held.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // If any of the three permissions has a rationale to show, the explanation dialog
            // comes first, and its OK button requests the permissions; otherwise they are
            // requested directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                this.showPermissionDialog();
            } else {
                requestMediaPermissions();
            }
        } else {
            // Passes the group as a GroupItem of id, name and type, which requires groupViewModel
            // to be loaded.
            startActivity(MultipleMediaPickerV2Activity.Companion.createIntent(this, new GroupItem(groupViewModel.getGroup().getId(),groupViewModel.getGroup().getName(),groupViewModel.getGroup().getType()),false,false));
        }
    }

    private void requestMediaPermissions() {
        // Asks for all three permissions in one request, so the user sees them together.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.CAMERA}, 1000);
    }

    private void showPermissionDialog() {
        // Guarded so that repeated taps do not show the same dialog twice; the dialog itself is
        // built in onCreate.
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    private void createPermissionDialog() {
        // Built once with an empty title and dismissal turned off by the false flag; OK
        // re-requests the permissions, and Cancel has no action beyond closing.
        permissionDialog = co.norrilin.android.v2.util.ViewUtils.Companion.createDialog(
                this
                , ""
                , StringProvider.getInstance().getString("Media permissions are needed write to external storage")
                , false
                , StringProvider.getInstance().getString("OK")
                , () -> requestMediaPermissions()
                , StringProvider.getInstance().getString("Cancel")
                , null);
    }

    void openMediaComposer() {
        // Media entries go through the permission check in openMediaPicker before the picker
        // opens.
        this.openMediaPicker();
    }

    void openFeelingPicker() {
        // Like the other openers, this does nothing until the first load has finished, because it
        // reads the group's id, name and type from groupViewModel.
        if (this.dataLoaded) {
            this.startActivity(FeelingTypeActivity.Companion.newIntent(this, "direct",
                    false, groupViewModel.getGroup().getId(), groupViewModel.getGroup().getName(),groupViewModel.getGroup().getType())
            );
        }

    }

    void openPollCreator() {
        if (this.dataLoaded) {
            startActivity(CreatePollV2Activity.Companion.newIntent(this,false,false,
                    groupViewModel.getGroup().getId(),groupViewModel.getGroup().getName(),groupViewModel.getGroup().getType()));
        }
    }

    void openRecognition() {
        if (this.dataLoaded) {
            // Uses the intent's groupId rather than the model, but stays behind the same
            // loaded-data guard.
            SelectEmployeesForRecognitionActivity.start(this, "direct", this.groupId);
        }

    }

    void openPostComposer() {
        if (this.dataLoaded) {
            // Started for a result, passing the group's id, name and type with empty lists for the
            // composer's list arguments.
            startActivityForResult(
                    PostComposerV2Activity.Companion.createIntent(this, null, groupViewModel.getGroup().getId(),
                    groupViewModel.getGroup().getName(),groupViewModel.getGroup().getType(), null, null, false, false, false, true, "",
                    new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),null),
                    3);
        }

    }

    @OnClick ({R.id.group_detail_join_button})
    void joinGroup() {
        // The progress dialog is stored in a field so the success and error callbacks can dismiss
        // it; both paths dismiss it before changing the UI.
        this.progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageSubmitting"));
        this.modelHandler.requestJoin()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        (Consumer<Object>) (event) -> GroupDetailActivity.this.onJoinSuccess(event)
                        , e -> GroupDetailActivity.this.onJoinError(e)
                );
    }

    private void onJoinSuccess(Object event) throws Exception {
        this.progressDialog.dismiss();
        // Joining an open group unlocks the feed at once; for every other type the request is
        // treated as pending, so the cancel button replaces the join button.
        if (this.groupViewModel.getGroup().getType().equals("open")) {
            this.unlockGroupUi();
        } else {
            this.mCancelJoinGroupButton.setVisibility(View.VISIBLE);
            this.mJoinGroupButton.setVisibility(View.GONE);
        }
    }

    private void onJoinError(Throwable e) throws Exception {
        // Errors only dismiss the progress dialog and show a generic toast, leaving both buttons
        // as they were.
        this.progressDialog.dismiss();
        e.printStackTrace();
        Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_LONG).show();
    }

    @OnClick(R.id.ImageViewClose)
    void close() {
        // Routes through onBackPressed, so the close icon follows the same three cases as the back
        // button.
        onBackPressed();
    }

    @OnClick ({R.id.group_detail_cancel_join_button})
    void cancelJoinGroup() {
        // Withdraws the pending request through the handler's leaveGroup call, showing the same
        // progress dialog pattern as joinGroup.
        this.progressDialog = ViewUtils.showProgressDialog(this, stringProvider.getString("MessageSubmitting"));
        this.modelHandler.leaveGroup()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(
                        (Consumer<Object>) (event) -> GroupDetailActivity.this.onCancelJoinSuccess(event)
                        , e -> GroupDetailActivity.this.onCancelJoinError(e)
                );
    }

    private void onCancelJoinSuccess(Object event) throws Exception {
        this.progressDialog.dismiss();
        // Success returns the buttons to the not-member state, offering join again.
        this.mCancelJoinGroupButton.setVisibility(View.GONE);
        this.mJoinGroupButton.setVisibility(View.VISIBLE);
    }

    private void onCancelJoinError(Throwable e) throws Exception {
        this.progressDialog.dismiss();
        e.printStackTrace();
        Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_LONG).show();
    }

    @OnClick ({R.id.group_detail_members_frame})
    void members() {
        if (this.dataLoaded) {
            // The member list opens only for members or open groups, matching when bindGroup adds
            // the "more members" tile.
            if (this.groupViewModel.getMembershipStatus().equals("member") || this.groupViewModel.getGroup().getType().equals("open")) {
                Intent intent = new Intent(this, GroupMembersActivity.class);
                intent.putExtra("EXTRA_GROUP_ID", this.groupId);
                intent.putExtra("EXTRA_MEMBERSHIP_TYPE", this.modelHandler.getMembershipType());
                this.startActivity(intent);
            }
        }

    }

    @OnClick({R.id.ImageViewInfoPink, R.id.ImageViewInfoWhite})
    void groupInfo() {
        // Passes the notification flag from the last bind, so the information screen starts with
        // the current setting.
        if (this.dataLoaded) {
            Intent intent = new Intent(this, GroupInformationActivity.class);
            intent.putExtra("EXTRA_GROUP_ID", this.groupId);
            intent.putExtra("EXTRA_MEMBERSHIP_TYPE", this.modelHandler.getMembershipType());
            intent.putExtra("EXTRA_TOOGLE_GROUP_NOTIFICATION", this.notificationEnabled);
            this.startActivity(intent);
        }

    }

    @OnClick({R.id.ImageViewSearch, R.id.ImageViewSearchPink})
    void moveToSearch(){
        // Search needs only the group id, but it is still gated on the first load having finished.
        if (dataLoaded){
            Intent intent = new Intent(this, SearchPostGroupActivity.class);
            intent.putExtra("EXTRA_GROUP_ID", this.groupId);
            this.startActivity(intent);
        }
    }

    private void setupPager(ArrayList<GroupDataModel.FeedTabsConfig> tabConfigs) {
        // A new adapter is built on every successful detail request, so a reload replaces all tabs
        // with the latest config.
        this.pagerAdapter = new GroupDetailActivity.PagerAdapter(this.getSupportFragmentManager(),tabConfigs);
        int pageMarginPx = (int) getResources().getDimension(R.dimen.view_pager_seperator_width);
        this.mViewPager.setPageMargin(pageMarginPx);
        this.mViewPager.setAdapter(this.pagerAdapter);
        // The pager is shown only for members; for others it keeps the visibility set by
        // lockGroupUi.
        if (this.groupViewModel.getMembershipStatus().equals("member")) {
            this.mViewPager.setVisibility(View.VISIBLE);
        }

        // Keeps two pages on each side of the current page alive, so switching between nearby tabs
        // does not recreate their fragments.
        this.mViewPager.setOffscreenPageLimit(2);
        // Builds one tab per page, using each adapter title, and keeps tab and page selection in
        // sync.
        this.mTabs.setupWithViewPager(this.mViewPager);
        this.mTabs.setSelectedTabIndicatorColor(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
        this.mTabs.setTabTextColors(getResources().getColor(R.color.secondary_feed_gray),
                Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
        this.mTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                GroupDetailActivity.this.mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Combined with POSITION_NONE in the adapter, this forces the pager to drop its old pages
        // and build fresh fragments.
        this.pagerAdapter.notifyDataSetChanged();
    }

    private void scheduleFabAnimation() {
        // Delays the slide-in by 200 ms, posting on the main looper this activity was created on.
        this.fabSlidePending = true;
        new Handler().postDelayed(() -> GroupDetailActivity.this.runFabSlideIn(), 200L);
    }

    private void runFabSlideIn() {
        // The delayed call can arrive after the activity started finishing, so nothing is animated
        // in that case.
        if (!this.isFinishing()) {
            if (this.fabSlidePending) {
                this.fabSlidePending = false;
                // The FAB starts below its resting place by its height plus the padding, for
                // example 150 + 60 = 210 px, and slides up to 0 over 300 ms.
                ObjectAnimator anim = ObjectAnimator.ofFloat(this.fab, "translationY"
                        , new float[]{this.fab.getHeight() + this.fabHeightPadding, 0.0F});
                anim.setDuration(300L);
                anim.start();
            }

        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applies the slide-down exit transition on every finish, including the one after a 404.
        this.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_down_out);
    }

    /**
     * One feed fragment per configured tab; getItem reads the enclosing activity's groupViewModel,
     * so pages can be built only after a model has been bound.
     */
    public class PagerAdapter extends FragmentStatePagerAdapter {
        private SparseArrayCompat<Object> fragmentCache = new SparseArrayCompat<>();
        private ArrayList<GroupDataModel.FeedTabsConfig> tabConfigs;


        PagerAdapter(FragmentManager FM,ArrayList<GroupDataModel.FeedTabsConfig> tabConfigs) {
            super(FM);
            this.tabConfigs = tabConfigs;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Treats the configured tab name as a StringProvider key, so titles are localized
            // through the same lookup as the rest of the screen.
            return StringProvider.getInstance().getString(tabConfigs.get(position).getName());
        }

        @Override
        public int getCount() {
            // The tab count comes straight from the server config; an empty list yields a pager
            // with no pages.
            return tabConfigs.size();
        }

        @Override
        public Fragment getItem(int position) {
            String postType = "";
            boolean popularSearch = false;

            // Only the first filter entry sets the post type and the popular flag; with no filter
            // the page uses an empty post type and popular set to false.
            if (tabConfigs.get(position).getFilter() != null) {
                postType = tabConfigs.get(position).getFilter().get(0).getPostType();
                popularSearch = tabConfigs.get(position).getFilter().get(0).getPopular();
            }
            // Each call builds a new fragment with the group's id, name and membership status, as
            // of the model that is current when the pager asks for the page.
            return GroupFeedFragment.newInstance(groupViewModel.getGroup().getId(),
                    groupViewModel.getGroup().getName(),
                    groupViewModel.getMembershipStatus(),
                    postType, popularSearch);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every object makes notifyDataSetChanged discard all
            // existing pages instead of reusing them.
            return POSITION_NONE;
        }
    }
}
