/*
 * Hosts the General feed: a tabbed pager of feed fragments whose tabs come from a group-detail
 * request, plus a floating button that opens an arc menu of post actions (thought, media,
 * recognition, feeling, poll) and an Admin/Personal toggle. onCreate runs the setup in a fixed
 * order: injection, view binding, model handler creation, menu building, listeners and the
 * permission dialog all come before the asynchronous group-detail fetch, whose success builds the
 * PagerAdapter. The activated state of buttonAdmin acts as the shared admin-mode flag; it decides
 * which menu entries appear and is passed to the composer, media picker and poll creator.
 * Subscriptions go into one CompositeDisposable that onDestroy disposes.
 */
package co.norrilin.android.ui.feed;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.norrilin.android.util.AppUtils;
import co.norrilin.android.analytics.AnalyticProvider;
import co.norrilin.android.databinding.ItemMainFabBinding;
import co.norrilin.android.model.datamodel.AboutUsDataModel;
import co.norrilin.android.model.datamodel.DataModel;
import co.norrilin.android.model.datamodel.FabModel;
import co.norrilin.android.model.datamodel.GroupDataModel;
import co.norrilin.android.model.datamodel.MetaMentionDataModel;
import co.norrilin.android.model.datamodel.UserDataModel;
import co.norrilin.android.modelhandler.group.GeneralFeedModelHandler;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.BaseActivity;
import co.norrilin.android.ui.appreciation.RecognitionTargetActivity;
import co.norrilin.android.ui.widget.FabImageView;
import co.norrilin.android.util.AnimatorUtils;
import co.norrilin.android.util.Prefs;
import co.norrilin.android.v2.data.item.GroupItem;
import co.norrilin.android.v2.data.remote.ApiHelper;
import co.norrilin.android.v2.ui.feed.composer.PostComposerV2Activity;
import co.norrilin.android.v2.ui.feed.multiplemedia.MultipleMediaPickerV2Activity;
import co.norrilin.android.v2.ui.feeling.feelingtype.FeelingTypeActivity;
import co.norrilin.android.v2.ui.poll.CreatePollV2Activity;
import co.norrilin.android.v2.util.PrefShareUtil;
import co.norrilin.android.v2.util.rx.AppSchedulerProvider;
import co.norrilin.android.viewmodel.UserViewModel;
import co.norrilin.culture.pegadaian.R;

import com.google.android.material.tabs.TabLayout;
import com.ogaclejapan.arclayout.ArcLayout;
import com.orhanobut.hawk.Hawk;
import com.rizafu.coachmark.CoachMark;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import uudashr.labs.android.common.util.ViewUtils;

public class GeneralFeedActivity extends BaseActivity implements HasSupportFragmentInjector {
    private static String coreGroupKey = "core_group_key";
    /**
     * Created once in onCreate by createPermissionDialog, shown by showPermissionDialog only when
     * not already visible, and dismissed in onDestroy if still showing.
     */
    private AlertDialog permissionDialog;
    private GeneralFeedModelHandler modelHandler;
    /**
     * Written by the one-shot global layout listener in setupFab; it stays 0 until the FAB has
     * been laid out.
     */
    private int fabHeight;
    private float fabHeightPadding;
    /**
     * Read from the "extraIsShareFeeling" extra (default false); when true the pager opens on page
     * 1 instead of page 0.
     */
    private boolean shareFeeling;
    /**
     * Taken from the "source" extra and set to "direct" when absent, so the open event in
     * trackOpenWithSource always has a value.
     */
    private String source;
    /**
     * Non-null only when the onboarding tip was built; onBackPressed dismisses it if it is still
     * on screen.
     */
    private CoachMark coachMark;
    /**
     * Set from the asynchronously loaded user in updateSegmentedVisibility; onCreate uses a
     * separate local of the same name read from stored user data.
     */
    private boolean isAdmin;
    /**
     * These views are assigned when ButterKnife.bind(this) runs in onCreate; their ids come from
     * two R classes, co.norrilin.android.R and the app's own R.
     */
    @BindView(R.id.tab)
    TabLayout mTabs;
    @BindView(co.norrilin.android.R.id.pager)
    ViewPager mViewPager;
    @BindView(R.id.frame_menu)
    View mMenuFrame;
    @BindView(R.id.fab)
    FabImageView fab;
    @BindView(R.id.arc_layout)
    ArcLayout arcLayout;
    /**
     * Shown only for admin users and made INVISIBLE otherwise, so it keeps its space in the
     * layout.
     */
    @BindView(R.id.container_segmented_hr)
    LinearLayout containerSegmentedHr;
    /**
     * Its activated state is the admin-mode flag read by the composer, media picker and poll
     * launchers.
     */
    @BindView(co.norrilin.android.R.id.button_admin)
    TextView buttonAdmin;
    @BindView(co.norrilin.android.R.id.button_personal)
    TextView buttonPersonal;

    /**
     * Filled through GeneralFeedActivity_MembersInjector during AndroidInjection.inject, which is
     * why it can't be private.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Stays null until the group-detail response arrives and setupViewPager runs.
     */
    private PagerAdapter pagerAdapter;

    /**
     * Collects the group-detail and current-user subscriptions so onDestroy can cancel both and no
     * callback touches views after destruction.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private Dictionary<Integer, Integer> valueMap = new Hashtable<>();

    /**
     * Fragments attached to this activity get their injector from here.
     */
    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    private void injectDependencies()
    {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so fragmentInjector is set before any fragment
        // restored by the superclass asks for it.
        injectDependencies();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_feed);
        // Binding must come before every view access below, including the FAB visibility change a
        // few lines down.
        ButterKnife.bind(this);

        // Created before the setup calls because setupSegmentedButtons and showEmptyFeedCoachMark
        // both use it.
        modelHandler = new GeneralFeedModelHandler(this);
        modelHandler.loadLastPosts();

        shareFeeling = getIntent().getBooleanExtra("extraIsShareFeeling", false);
        source = getIntent().getStringExtra("source");
        if(source == null)
            source = "direct";

        // Both values come from Hawk storage with empty defaults. The FAB is hidden only when the
        // mission feature is on and the stored user is not an admin; for example, isMission true
        // with isAdmin false gives GONE, and every other combination gives VISIBLE.
        AboutUsDataModel.FeatureConfig featureConfig = Hawk.get("feature_config", new AboutUsDataModel.FeatureConfig());
        boolean isMission = featureConfig.isMission();
        boolean isAdmin = Hawk.get("user_data", new UserDataModel()).isAdmin();
        if(isMission && !isAdmin)
        {
            fab.setVisibility(View.GONE);
        } else {
            fab.setVisibility(View.VISIBLE);
        }
        // The screen starts in Personal mode, so the first menu includes all allowed entries.
        // setupListeners rebuilds it again through onTabButtonClick(buttonPersonal).
        populateFabMenu(false);
        setupActionBar();
        setupFab();
        setupSegmentedButtons();
        setupListeners();
        createPermissionDialog();
        showEmptyFeedCoachMark();
        // Each terminal callback of the request below hides this loading state again.
        showLoading();

        // Requests the group with id -1, the same id used for the General group elsewhere in this
        // class. The work runs on the io scheduler and results arrive on the ui scheduler.
        // onSubscribe registers the Disposable so onDestroy can cancel the request.
        ApiHelper.Factory.createApiHelper(null).getGroupDetail(-1)
                .subscribeOn(new AppSchedulerProvider().io())
                .observeOn(new AppSchedulerProvider().ui())
                .subscribe(new Observer<DataModel<GroupDataModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);

                    }

                    @Override
                    public void onNext(DataModel<GroupDataModel> o) {
                        hideLoading();
                        // The pager and tabs are built only here; after an error they are never
                        // set up.
                        setupViewPager(o.getData().getFeedTabsConfig());
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        trackOpenWithSource();
    }

    /**
     * The open event carries the entry source on arrival; trackOpen sends it without a source when
     * the user leaves through back or the home button.
     */
    private void trackOpenWithSource() {
        AnalyticProvider.track("General", "open", source);
    }

    private void trackOpen() {
        AnalyticProvider.track("General", "open");
    }

    private void setupActionBar() {
        // The close icon is tinted with the stored primaryColor, falling back to the primary_color
        // string resource, and is left untinted if the drawable can't be created.
        VectorDrawableCompat unwrappedDrawable = VectorDrawableCompat.create(getResources(), R.drawable.ic_close_24dp, getTheme());
        if (unwrappedDrawable != null) {
            unwrappedDrawable.setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))), PorterDuff.Mode.SRC_ATOP);
        }
        getSupportActionBar().setHomeAsUpIndicator(unwrappedDrawable);
        getSupportActionBar().setTitle(stringProvider.getString("General"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // mToolbarShadow comes from BaseActivity and may be null. It is hidden while this screen
        // is started and restored in onStop.
        if (mToolbarShadow != null) {
            mToolbarShadow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mToolbarShadow != null) {
            mToolbarShadow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        // An open FAB menu consumes the back press: the menu collapses and the FAB toggles back,
        // and the activity stays open.
        if (fab.isToggled()) {
            animateFabMenuClose(null);
            fab.toggle(true);
            return;
        }
        if (coachMark != null && coachMark.isShowing()) {
            coachMark.dismiss();
        }
        // Leaving through back or home fires the source-less open event; the finish override then
        // adds the slide-down transition.
        trackOpen();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                trackOpen();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupFab() {
        // The FAB's height is known only after layout, so the listener removes itself on the first
        // callback and records the height once.
        fabHeightPadding = getResources().getDimension(R.dimen.fab_height_and_padding);
        fab.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fab.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                fabHeight = fab.getHeight();
            }
        });
        fab.setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
        PrefShareUtil.INSTANCE.setAllowDownloadFile(true);
    }

    private void setupSegmentedButtons() {
        buttonAdmin.setText(stringProvider.getString("Admin"));
        buttonPersonal.setText(stringProvider.getString("Personal"));
        // The current user loads asynchronously; its result decides whether the Admin/Personal
        // control is shown, and a failure only shows a toast. The subscription goes into
        // disposables.
        disposables.add(modelHandler.loadCurrentUser()
                .subscribe(this::updateSegmentedVisibility, this::handleLoadError));
        buttonPersonal.setActivated(true);
    }

    private void updateSegmentedVisibility(UserViewModel userViewModel) throws Exception {
        isAdmin = userViewModel.isAdmin();
        if (isAdmin) {
            containerSegmentedHr.setVisibility(View.VISIBLE);
        } else {
            containerSegmentedHr.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Failures are logged and surfaced as a short localized toast; the segmented control keeps its
     * layout visibility.
     */
    private void handleLoadError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }

    public void showEmptyFeedCoachMark() {
        // An onboarding index of 0 means the tip has not been shown yet. The index is set to 1
        // after this check in every case, even when fab is null, so the tip appears at most once.
        if (modelHandler.getGeneralOnboardingIndex() == 0) {
            TextView view = new TextView(this);
            final int padding = ViewUtils.dpToPx(12, this);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setText(stringProvider.getString("Tap action here to start\nshare your thoughts"));
            view.setGravity(Gravity.CENTER);
            view.setTextColor(ContextCompat.getColor(this, R.color.white));
            view.setPadding(padding, padding, padding, padding);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            if (fab != null) {
                // Tapping the marked FAB runs onCoachMarkFinished, which opens the menu straight
                // away.
                coachMark = new CoachMark.Builder(this)
                        .addTooltipChild(view)
                        .setCircleMark()
                        .setMarkerPadding(-12)
                        .setTooltipMargin(8)
                        .setTooltipAlignment(4L)
                        .setTooltipPointer(2L)
                        .setTooltipBackgroundColor(Prefs.getString("primaryColor", getString(R.string.primary_color)))
                        .setOnClickTarget(coachMark1 -> onCoachMarkFinished(coachMark1))
                        .setTarget(fab)
                        .show();
            }
        }
        modelHandler.setGeneralOnboardingIndex(1);
    }

    /**
     * Returns null to satisfy the Kotlin callback's Unit result type. Only the activated flag
     * moves back to Personal here; the button backgrounds and the menu contents stay as they were.
     */
    private Unit onCoachMarkFinished(CoachMark coachMark1) {
        coachMark1.dismiss();
        buttonPersonal.setActivated(true);
        animateFabMenuOpen();
        fab.toggle(true);
        return null;
    }

    private void setupListeners() {
        fab.setOnToggleListener(b -> updateMenuState(b));
        mMenuFrame.setOnClickListener(v -> onMenuFrameClick(v));
        // Called directly so the Personal styling and menu apply before any click listener is
        // registered.
        onTabButtonClick(buttonPersonal);
        buttonAdmin.setOnClickListener(v -> onTabButtonClick(v));
        buttonPersonal.setOnClickListener(v -> onTabButtonClick(v));
    }

    private void updateMenuState(boolean active) {
        // Each time the menu opens, the activated flag moves back to Personal, but the backgrounds
        // and menu entries don't change.
        if (active) {
            buttonPersonal.setActivated(true);
            animateFabMenuOpen();
        } else {
            animateFabMenuClose(null);
        }
    }

    /**
     * The dimmed frame behind the menu acts as a tap-outside target that closes it.
     */
    private void onMenuFrameClick(View v) {
        animateFabMenuClose(null);
        fab.toggle(true);
    }

    private void onTabButtonClick(View v) {
        // Any view other than the admin button counts as Personal. Each branch swaps the rounded
        // background between the two buttons and rebuilds the menu with the matching filter.
        if (v.getId() == co.norrilin.android.R.id.button_admin) {
            buttonAdmin.setActivated(true);
            buttonPersonal.setActivated(false);
            buttonAdmin.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_red_rounded_left));
            buttonPersonal.setBackground(ContextCompat.getDrawable(this, android.R.color.transparent));
            populateFabMenu(true);
        } else {
            buttonAdmin.setActivated(false);
            buttonPersonal.setActivated(true);
            buttonAdmin.setBackground(ContextCompat.getDrawable(this, android.R.color.transparent));
            buttonPersonal.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_green_rounded_right));
            populateFabMenu(false);
        }
    }

    private void setupViewPager(ArrayList<GroupDataModel.FeedTabsConfig> feedTabsConfig) {
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), feedTabsConfig);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setVisibility(View.VISIBLE);
        mViewPager.setPageMargin((int) getResources().getDimension(R.dimen.view_pager_seperator_width));
        // Keeps up to two pages on each side of the current one alive, so nearby tabs are not
        // rebuilt when the user swipes.
        mViewPager.setOffscreenPageLimit(2);
        if (shareFeeling) {
            mViewPager.setCurrentItem(1);
        } else {
            mViewPager.setCurrentItem(0);
        }
        // Tab titles come from PagerAdapter.getPageTitle, so they follow the server tab
        // configuration.
        mTabs.setupWithViewPager(mViewPager);
        mTabs.setSelectedTabIndicatorColor(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
        mTabs.setTabTextColors(getResources().getColor(R.color.secondary_feed_gray), Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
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
    }

    //region Media

    private void checkMediaPermissionAndOpen() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all three
        // are granted; for example granted, granted, denied gives 0 + 0 - 1 = -1 and falls
        // through.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // The picker opens for group -1 and receives the current admin-mode flag.
            GroupItem groupItem = new GroupItem(-1, stringProvider.getString("General"), "open");
            startActivity(MultipleMediaPickerV2Activity.Companion.createIntent(this, groupItem, buttonAdmin.isActivated(), false));
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            // If the system says any of the three permissions needs an explanation, the dialog
            // appears first; its OK button calls requestMediaPermissions.
            showPermissionDialog();
        } else {
            requestMediaPermissions();
        }
    }

    private void requestMediaPermissions() {
        // Request code 1000 is matched in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]
                        {
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                        },
                1000);
    }

    private void showPermissionDialog() {
        // Relies on createPermissionDialog having run in onCreate; the guard stops the same dialog
        // from being shown twice.
        if (permissionDialog.isShowing())
            return;

        permissionDialog.show();
    }

    private void createPermissionDialog() {
        // Only OK has an action; Cancel passes null, so dismissing it does nothing more.
        permissionDialog = co.norrilin.android.v2.util.ViewUtils.Companion.createDialog(this, "", StringProvider.getInstance().getString("Media permissions are needed write to external storage"), false,
                StringProvider.getInstance().getString("OK"), () -> requestMediaPermissions(), StringProvider.getInstance().getString("Cancel"), null);
    }

    //endregion Media

    //region FAB menu
    void openThoughtComposer() {
        // Each menu action toggles the FAB and then starts the close animation. The target screen
        // opens only from the animation's end listener, after the menu has collapsed and its frame
        // is hidden.
        fab.toggle(true);
        animateFabMenuClose(() -> openPostComposer());
    }

    private void openPostComposer() {
        // Opens the composer for group -1 with the current admin-mode flag, using request code 3.
        startActivityForResult(PostComposerV2Activity.Companion.createIntent(this, null, -1, stringProvider.getString("General"), "open", null, null, false, buttonAdmin.isActivated(), false, true, "", new ArrayList<UserDataModel>(), new ArrayList<MetaMentionDataModel>(), new ArrayList<String>(), null), 3);
    }

    void openMediaPicker() {
        fab.toggle(true);
        animateFabMenuClose(() -> checkMediaPermissionAndOpen());
    }

    void openFeelingPicker() {
        fab.toggle(true);
        animateFabMenuClose(() -> openFeelingType());
    }

    private void openFeelingType() {
        startActivity(FeelingTypeActivity.Companion.createIntent(this, "direct", false, -1, stringProvider.getString("General"), "open"));
    }

    void openPollCreator() {
        fab.toggle(true);
        animateFabMenuClose(() -> openCreatePoll());
    }

    private void openCreatePoll() {
        startActivity(CreatePollV2Activity.Companion.createIntent(this, buttonAdmin.isActivated(), false, -1, stringProvider.getString("General"), "open"));
    }

    void openRecognition() {
        fab.toggle(true);
        animateFabMenuClose(() -> openRecognitionTarget());
    }

    private void openRecognitionTarget() {
        RecognitionTargetActivity.Companion.start(this, "direct", -1);
    }

    private void populateFabMenu(Boolean isAdmin) {
        // The allowed entries come from Hawk and default to an empty list. The admin variant drops
        // "feeling" and "recognition" while keeping the original order.
        ArrayList<FabModel> fabItems = Hawk.get("allowed_fab", new ArrayList<>());
        ArrayList<FabModel> fabAdminItems = new ArrayList<>();
        for (int i = 0; i < fabItems.size(); i++) {
            if (!fabItems.get(i).getKey().equals("feeling") && !fabItems.get(i).getKey().equals("recognition"))
                fabAdminItems.add(fabItems.get(i));
        }

        if (isAdmin)
            fabItems = fabAdminItems;

        // Clearing first lets a mode switch replace the menu instead of stacking a second copy.
        arcLayout.removeAllViews();
        int count = fabItems.size();
        // Items are spread over a half circle
        float outerRadius = 180f;
        // Spreads the items over 180 degrees. For example, count 5 gives 180/5 - 1 = 35, so angles
        // are 0, 35, 70, 105, 140. With count 0 the loop never runs.
        float divider = (outerRadius / (float) count) - 1.f;
        for (int i = 0; i < count; i++) {
            ItemMainFabBinding binding = ItemMainFabBinding.inflate(LayoutInflater.from(this), arcLayout, false);
            FabModel fabModel = fabItems.get(i);
            fabModel.setAngle(i * divider);
            binding.setModel(fabModel);
            // Each known key gets its stored tint with a resource fallback; an unknown key keeps
            // the layout's default tint.
            if (fabItems.get(i).getKey().equals("thought"))
                binding.icon.setColorFilter(Color.parseColor(Prefs.getString("thoughtColor", getString(R.string.thought_color))));
            else if (fabItems.get(i).getKey().equals("media"))
                binding.icon.setColorFilter(Color.parseColor(Prefs.getString("photoColor", getString(R.string.photo_color))));
            else if (fabItems.get(i).getKey().equals("recognition"))
                binding.icon.setColorFilter(Color.parseColor(Prefs.getString("recognitionColor", getString(R.string.recognition_color))));
            else if (fabItems.get(i).getKey().equals("feeling"))
                binding.icon.setColorFilter(Color.parseColor(Prefs.getString("feelingColor", getString(R.string.feeling_color))));
            else if (fabItems.get(i).getKey().equals("poll"))
                binding.icon.setColorFilter(Color.parseColor(Prefs.getString("surveyColor", getString(R.string.survey_color))));

            // fabItems may be reassigned above, so it and i are copied into effectively final
            // locals that the click lambda can capture.
            ArrayList<FabModel> items = fabItems;
            int position = i;
            binding.button.setOnClickListener(v -> onFabItemClick(items, position, v));
            arcLayout.addView(binding.getRoot());
        }
    }

    private void onFabItemClick(ArrayList<FabModel> fabModels, int position, View v) {
        // Routes by the entry's key; a key not listed here does nothing when clicked.
        if (fabModels.get(position).getKey().equals("thought")) {
            openThoughtComposer();
        } else if (fabModels.get(position).getKey().equals("media")) {
            openMediaPicker();
        } else if (fabModels.get(position).getKey().equals("recognition")) {
            openRecognition();
        } else if (fabModels.get(position).getKey().equals("feeling")) {
            openFeelingPicker();
        } else if (fabModels.get(position).getKey().equals("poll")) {
            openPollCreator();
        }
    }

    private void animateFabMenuOpen() {
        List<Animator> animators = new ArrayList<>();
        // The frame starts at alpha 0 and fades in over 200 ms. All children animate together over
        // 300 ms from the FAB's position out to their arc slots.
        mMenuFrame.setVisibility(View.VISIBLE);
        mMenuFrame.setAlpha(0);
        mMenuFrame.animate().alpha(1).setDuration(200).start();
        for (int i = 0, size = arcLayout.getChildCount(); i < size; i++) {
            animators.add(createOpenAnimator(arcLayout.getChildAt(i)));
        }

        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.playTogether(animators);
        set.start();
    }

    private void animateFabMenuClose(Runnable action) {
        List<Animator> animators = new ArrayList<>();
        // The frame fades out right away, but it becomes INVISIBLE and the pending action runs
        // only when the 300 ms child animation set ends.
        mMenuFrame.animate().alpha(0).setDuration(200).start();
        for (int i = arcLayout.getChildCount() - 1; i >= 0; i--) {
            animators.add(createCloseAnimator(arcLayout.getChildAt(i)));
        }

        AnimatorSet set = new AnimatorSet();
        set.setDuration(300);
        set.playTogether(animators);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mMenuFrame.setVisibility(View.INVISIBLE);
                if (action != null) action.run();
            }
        });
        set.start();
    }

    private Animator createOpenAnimator(View view) {
        // The offset from child to FAB places the child on top of the FAB before it slides home;
        // for example, fab X 500 and child X 300 give a start translation of 200 that animates to
        // 0.
        float start = fab.getX() - view.getX();
        float tile = fab.getY() - view.getY();
        view.setVisibility(View.VISIBLE);
        view.setTranslationX(start);
        view.setTranslationY(tile);
        return ObjectAnimator.ofPropertyValuesHolder(view,
                AnimatorUtils.translationX(start, 0f),
                AnimatorUtils.translationY(tile, 0f));
    }

    private Animator createCloseAnimator(View view) {
        float start = fab.getX() - view.getX();
        float tile = fab.getY() - view.getY();
        // This reverses the open path: the translation goes from 0 to the FAB offset.
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                AnimatorUtils.translationX(0f, start),
                AnimatorUtils.translationY(0f, tile));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Resetting the translation after hiding returns the child to its arc slot, so the
                // next open computes its offset from the untranslated position.
                view.setVisibility(View.INVISIBLE);
                view.setTranslationX(0);
                view.setTranslationY(0);
            }
        });
        return animator;
    }

    //endregion FAB menu

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1000 with every result granted retries the check, which now opens the picker;
        // a denial does nothing.
        if (requestCode == 1000 && AppUtils.allGranted(grantResults)) {
            checkMediaPermissionAndOpen();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing first cancels pending callbacks before teardown, and an open dialog is
        // dismissed so it does not outlive the window.
        disposables.dispose();
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Applies to both back and home, since both end up in finish.
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_down_out);
    }

    //region Pager adapter

    public class PagerAdapter extends FragmentPagerAdapter {
        /**
         * One entry per tab; the page count and titles come straight from this list.
         */
        private ArrayList<GroupDataModel.FeedTabsConfig> tabsConfig;

        PagerAdapter(FragmentManager fm, ArrayList<GroupDataModel.FeedTabsConfig> feedTabsConfig) {
            super(fm);
            tabsConfig = feedTabsConfig;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Each tab's configured name is looked up in StringProvider to get the localized
            // title.
            return StringProvider.getInstance().getString(tabsConfig.get(position).getName());
        }

        @Override
        public int getCount() {
            return tabsConfig.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Only the first filter entry is used. With no filter the fragment gets an empty post
            // type and popular false. FragmentPagerAdapter calls getItem only for positions that
            // have no fragment yet.
            String postType = "";
            boolean popular = false;
            if (tabsConfig.get(position).getFilter() != null) {
                postType = tabsConfig.get(position).getFilter().get(0).getPostType();
                popular = tabsConfig.get(position).getFilter().get(0).getPopular();
            }
            return GeneralGroupFeedFragment.newInstance(-1, stringProvider.getString("General"), postType, true, popular);
        }
    }

    //endregion Pager adapter
}
