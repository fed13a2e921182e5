/*
 * Shows the feed for one selected label beside a floating action button that fans out an arc menu
 * of shortcuts: write a post, add photos, share a feeling, create a survey or start a recognition.
 * onCreate reads the label from the intent, adds a LabelFeedFragment, tints the icons from stored
 * color preferences and wires the fab toggle to showMenu and hideMenu. Menu items slide between
 * the fab and their arc positions. The photo shortcut passes a permission check before the media
 * picker opens, either directly or via the rationale dialog and the permission result callback.
 */
package co.norrilin.android.ui.feed;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.norrilin.android.util.AppUtils;
import co.norrilin.android.modelhandler.group.GeneralFeedModelHandler;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.BaseActivity;
import co.norrilin.android.ui.composer.label.LabelSelected;
import co.norrilin.android.ui.selection.SelectGroupForRecognitionActivity;
import co.norrilin.android.ui.widget.FabImageView;
import co.norrilin.android.util.AnimatorUtils;
import co.norrilin.android.util.Prefs;
import co.norrilin.android.v2.ui.feed.composer.PostComposerV2Activity;
import co.norrilin.android.v2.ui.feed.multiplemedia.MultipleMediaPickerV2Activity;
import co.norrilin.android.v2.ui.feeling.feelingtype.FeelingTypeActivity;
import co.norrilin.android.v2.ui.poll.CreatePollV2Activity;
import co.norrilin.android.v2.util.ViewUtils;
import co.norrilin.android.viewmodel.CoreGroupViewModel;
import co.norrilin.culture.pegadaian.R;

import com.ogaclejapan.arclayout.ArcLayout;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import javax.inject.Inject;

public class LabelFeedActivity extends BaseActivity implements HasSupportFragmentInjector {

    @BindView(R.id.container_segmented_hr)
    LinearLayout containerSegmentedHr;

    @BindView(R.id.arc_layout)
    ArcLayout arcLayout;
    @BindView(R.id.frame_menu)
    View mMenuFrame;
    @BindView(R.id.fab)
    FabImageView fab;

    @BindView(R.id.frame_label_recognition)
    View mRecognitionFrame;

    @BindView(R.id.frame_label_feelings)
    View mFeelingFrame;

    @BindView(R.id.image_view_feeling)
    ImageView mFeelingImageView;

    @BindView(R.id.image_view_recognition)
    ImageView mRecognitionImageView;

    @BindView(R.id.image_view_photo)
    ImageView mPhotoImageView;

    @BindView(R.id.image_view_polling)
    ImageView mPollingImageView;

    @BindView(R.id.image_view_thought)
    ImageView mThoughtImageView;

    @BindView(R.id.text_view_feeling)
    TextView mFeelingTextView;

    @BindView(R.id.text_view_recognition)
    TextView mRecognitionTextView;

    private float fabHeightAndPadding;

    /**
     * Read from the EXTRA_LABEL_SELECTED extra; the activity finishes if it is absent.
     */
    private LabelSelected selectedLabel;

    /**
     * Assigned only on first creation; after recreation it stays null because the fragment manager
     * restores the fragment instead.
     */
    private LabelFeedFragment labelFeedFragment;
    private Dictionary<Integer, Integer> colorByIdMap = new Hashtable<>();
    private GeneralFeedModelHandler feedModelHandler;

    /**
     * Built once in onCreate before any click can show it, and dismissed in onDestroy if still
     * showing.
     */
    private AlertDialog permissionDialog;


    @Inject
    DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return dispatchingFragmentInjector;
    }

    private void injectDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate so fragments restored during super.onCreate can be
        // injected.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_with_fab);
        // Binding must follow setContentView, and everything below that touches fab or the icon
        // views depends on it.
        ButterKnife.bind(this);

        // A missing label closes the screen and skips the rest of setup, so no listeners are
        // attached in that case.
        selectedLabel = getIntent().getParcelableExtra("EXTRA_LABEL_SELECTED");
        if (selectedLabel == null) {
            finish();
            return;
        }

        final VectorDrawableCompat upArrow = VectorDrawableCompat.create(getResources(), R.drawable.ic_close_24dp, getTheme());
        if(upArrow != null){
            // Color.parseColor throws IllegalArgumentException for an unparsable string, so the
            // stored "primaryColor" value must be a valid color string; the string resource is the
            // fallback when the preference is unset.
            upArrow.setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))), PorterDuff.Mode.SRC_ATOP);
        }
        ActionBar actionBar = getSupportActionBar();
        // Calling getClass on a null action bar throws NullPointerException here, so a missing
        // action bar fails before setHomeAsUpIndicator.
        actionBar.getClass();
        actionBar.setHomeAsUpIndicator(upArrow);
        setTitle(selectedLabel.getName());

        // Only on first creation, so a recreated activity does not add a second fragment on top of
        // the restored one.
        if (savedInstanceState == null){
            labelFeedFragment = LabelFeedFragment.newInstance(selectedLabel);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(co.norrilin.android.R.id.content_frame, labelFeedFragment)
                    .commit();
        }

        feedModelHandler = new GeneralFeedModelHandler(this);
        // The cast selects the saveGroup overload that takes a CoreGroupViewModel.
        feedModelHandler.saveGroup((CoreGroupViewModel)null);

        // createPermissionDialog must run first, because showPermissionDialog dereferences
        // permissionDialog without a null check.
        createPermissionDialog();
        applyColorTheme();
        hideSegmentedHr();
        setupListeners();
    }

    private void applyColorTheme() {
        // Each icon reads its own preference key and falls back to its string resource; every
        // value goes through Color.parseColor and must parse.
        fab.setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
        mRecognitionImageView.setColorFilter(Color.parseColor(Prefs.getString("recognitionColor", getString(R.string.recognition_color))));
        mFeelingImageView.setColorFilter(Color.parseColor(Prefs.getString("feelingColor", getString(R.string.feeling_color))));
        mPollingImageView.setColorFilter(Color.parseColor(Prefs.getString("surveyColor", getString(R.string.survey_color))));
        mPhotoImageView.setColorFilter(Color.parseColor(Prefs.getString("photoColor", getString(R.string.photo_color))));
        mThoughtImageView.setColorFilter(Color.parseColor(Prefs.getString("thoughtColor", getString(R.string.thought_color))));

        fabHeightAndPadding = getResources().getDimension(R.dimen.fab_height_and_padding);
    }


    private void hideSegmentedHr() {
        // GONE hides the container and also removes its layout space.
        containerSegmentedHr.setVisibility(View.GONE);
    }

    private void setupListeners() {
        // The toggle callback receives the new state, which selects showMenu or hideMenu; a tap on
        // the dimmed frame closes the menu.
        fab.setOnToggleListener(this::toggleMenu);
        mMenuFrame.setOnClickListener(this::onMenuFrameClick);
    }

    private void toggleMenu(boolean open) {
        if (open) {
            showMenu();
        } else {
            hideMenu();
        }
    }

    private void onMenuFrameClick(View view) {
        // Closes the menu, then toggles the fab, matching what onBackPressed does when the menu is
        // open.
        hideMenu();
        fab.toggle(true);
    }

    private void showMenu() {
        List<Animator> animList = new ArrayList<>();

        // The frame is made visible at alpha 0 first, so it fades in over 200 ms instead of
        // appearing at once.
        mMenuFrame.setVisibility(View.VISIBLE);
        mMenuFrame.setAlpha(0f);
        mMenuFrame.animate()
                .alpha(1f)
                .setDuration(200)
                .start();

        // Every arc child gets its own slide-out animator; the set runs them together for 300 ms,
        // which overrides their individual durations.
        for (int i = 0, len = arcLayout.getChildCount(); i < len; i++) {
            animList.add(createShowAnimator(arcLayout.getChildAt(i)));
        }

        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(300);
        animSet.playTogether(animList);
        animSet.start();

    }

    private void hideMenu() {
        List<Animator> animList = new ArrayList<>();

        mMenuFrame.animate()
                .alpha(0f)
                .setDuration(200)
                .start();

        // Children are collected from last to first, but playTogether still starts them all at
        // once.
        for (int i = arcLayout.getChildCount() - 1; i >= 0; i--) {
            animList.add(createHideAnimator(arcLayout.getChildAt(i)));
        }

        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(300);
        animSet.playTogether(animList);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The frame becomes INVISIBLE only after every item has slid back, so it stays
                // visible while the animation runs.
                mMenuFrame.setVisibility(View.INVISIBLE);
            }
        });
        animSet.start();

    }

    private Animator createShowAnimator(final View item) {
        // Offset from the item's layout spot to the fab. Example: fab x 900 and item x 600 give dx
        // 300, so the item starts 300 px to the right, over the fab, and slides to 0.
        float dx = fab.getX() - item.getX();
        float dy = fab.getY() - item.getY();

        // Visibility and translation are set before the animator starts, so the item never shows
        // at its final spot first.
        item.setVisibility(View.VISIBLE);
        item.setTranslationX(dx);
        item.setTranslationY(dy);

        Animator showItem = ObjectAnimator.ofPropertyValuesHolder(
                item,
                AnimatorUtils.translationX(dx, 0f),
                AnimatorUtils.translationY(dy, 0f));
        return showItem;
    }

    private Animator createHideAnimator(final View item) {
        // getX includes translation, and the item sits at translation 0 when open, so dx is the
        // full distance back to the fab.
        float dx = fab.getX() - item.getX();
        float dy = fab.getY() - item.getY();

        Animator animator = ObjectAnimator.ofPropertyValuesHolder(
                item,
                AnimatorUtils.translationX(0f, dx),
                AnimatorUtils.translationY(0f, dy));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Resetting translation to 0 lets the next createShowAnimator compute dx from the
                // item's layout position rather than from the fab.
                item.setVisibility(View.INVISIBLE);
                item.setTranslationX(0f);
                item.setTranslationY(0f);
            }
        });

        return animator;
    }

    private void requestMediaAndPick() {
        String readPermission = Manifest.permission.READ_EXTERNAL_STORAGE;
        String writePermission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        String cameraPermission = Manifest.permission.CAMERA;

        // Non-zero when at least one of the permissions is denied
        int isAllPermissionGranted =
                ContextCompat.checkSelfPermission(this, readPermission)
                        + ContextCompat.checkSelfPermission(this, writePermission)
                        + ContextCompat.checkSelfPermission(this, cameraPermission);

        // With PERMISSION_GRANTED at 0 and PERMISSION_DENIED at -1, one denied permission makes
        // the sum -1, and any denial makes it negative.
        if (isAllPermissionGranted != PackageManager.PERMISSION_GRANTED) {
            boolean isShouldShowRationale =
                    ActivityCompat.shouldShowRequestPermissionRationale(this, readPermission)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, writePermission)
                            || ActivityCompat.shouldShowRequestPermissionRationale(this, cameraPermission);

            // If the system says a rationale is due for any of the three, the dialog explains
            // first and its OK action requests; otherwise the request goes out directly.
            if (isShouldShowRationale) {
                showPermissionDialog();
            } else {
                requestMediaPermissions();
            }
        } else {
            startActivity(MultipleMediaPickerV2Activity.Companion.createIntent(this, null, false, false));
        }
    }

    private void requestMediaPermissions() {
        // Request code 1000 is the one onRequestPermissionsResult checks before opening the
        // picker.
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                },
                1000);
    }

    private void showPermissionDialog() {
        // Guards against showing the same dialog twice on repeated taps.
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    private void createPermissionDialog() {
        // An empty title, and requestMediaPermissions passed next to the OK label while null sits
        // next to Cancel.
        permissionDialog = ViewUtils.Companion.createDialog(
                this,
                "",
                StringProvider.getInstance().getString("Media permissions are needed write to external storage"),
                false,
                StringProvider.getInstance().getString("OK"),
                this::requestMediaPermissions,
                StringProvider.getInstance().getString("Cancel"),
                null);
    }

    /**
     * No ids are given here; the binding class attaches this and the other click methods to their
     * frames.
     */
    @OnClick
    void createPost() {
        // Launched with request code 3; onActivityResult only forwards to super, so no result is
        // handled here.
        startActivityForResult(PostComposerV2Activity.Companion.createIntent(this,null,null,null,null,null,null,false,false,false,true,"",new ArrayList<>(),new ArrayList<>(),new ArrayList<>(),null), 3);
    }

    @OnClick
    void createPhoto() {
        requestMediaAndPick();
    }

    @OnClick
    void feeling() {
        startActivity(FeelingTypeActivity.Companion.createIntent(this,"direct", false,null,null,null));
    }

    @OnClick
    void survey() {
        startActivity(CreatePollV2Activity.Companion.createIntent(this,false, false,null,null,null));
    }

    @OnClick
    void recognition() {
        Intent intent = new Intent(LabelFeedActivity.this, SelectGroupForRecognitionActivity.class);
        intent.putExtra("EXTRA_RECOGNITION_SOURCE","categories section");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker opens only for request code 1000 and only when AppUtils.allGranted accepts
        // every result.
        if (requestCode == 1000 && AppUtils.allGranted(grantResults)) {
            startActivity(MultipleMediaPickerV2Activity.Companion.createIntent(this, null, false, false));
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing at destroy would leak its window, so it is dismissed first.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the early exit when the label is missing, so the screen
        // slides down on close.
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_down_out);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open menu and consumes the press; only with the menu closed does it
        // leave the activity.
        if (fab.isToggled()) {
            hideMenu();
            fab.toggle(true);
        } else {
            super.onBackPressed();
        }
    }
}
