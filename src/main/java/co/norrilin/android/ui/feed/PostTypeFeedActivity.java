/*
 * Hosts a feed limited to one post type, with a floating button that fans out an arc menu of
 * shortcuts for writing a post, adding a photo, sharing a feeling, creating a poll or giving
 * recognition. onCreate reads the post type from the intent and finishes when it is absent. It
 * then tints the icons from stored theme colors, adds PostTypeFeedFragment on first creation and
 * links the button's toggle to the animated show and hide of the menu. The photo shortcut passes
 * through a storage and camera permission check before opening the media picker, and an OK result
 * from the composer refreshes the feed fragment.
 */
package co.norrilin.android.ui.feed;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.norrilin.android.util.AppUtils;
import co.norrilin.android.model.datamodel.MetaMentionDataModel;
import co.norrilin.android.model.datamodel.UserDataModel;
import co.norrilin.android.modelhandler.group.GeneralFeedModelHandler;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.BaseActivity;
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
import java.util.Objects;

import javax.inject.Inject;

/**
 * Implements HasSupportFragmentInjector so that fragments attached to this activity obtain their
 * dependencies from fragmentInjector.
 */
public class PostTypeFeedActivity extends BaseActivity implements HasSupportFragmentInjector {
    /**
     * Package-visible so PostTypeFeedActivity_MembersInjector can assign it during
     * AndroidInjection.inject.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @BindView(R.id.container_segmented_hr)
    LinearLayout containerSegmentedHr;
    @BindView(R.id.arc_layout)
    ArcLayout arcLayout;
    @BindView(R.id.frame_menu)
    View mMenuFrame;
    @BindView(R.id.fab)
    FabImageView fab;
    @BindView(R.id.text_view_feeling)
    TextView mFeelingTextView;
    @BindView(R.id.text_view_recognition)
    TextView mRecognitionTextView;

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

    @BindView(R.id.frame_label_recognition)
    View mRecognitionFrame;
    @BindView(R.id.frame_label_feelings)
    View mFeelingFrame;


    private GeneralFeedModelHandler feedModelHandler;
    private float fabOffset;
    private AlertDialog permissionDialog;

    private Dictionary<Integer, Integer> colorsByType = new Hashtable<>();

    private int postType;
    private PostTypeFeedFragment feedFragment;


    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }


    private void injectDependencies() {
        AndroidInjection.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate because fragments restored there ask
        // supportFragmentInjector for their dependencies, which must already be set.
        injectDependencies();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_with_fab);
        // Binding must follow setContentView, since the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);

        // -1 marks a missing extra; finishing and returning skips all further setup, so no
        // fragment is added without a type.
        postType = getIntent().getIntExtra("EXTRA_POST_TYPE", -1);
        if (postType == -1) {
            finish();
            return;
        }
        // create can return null, in which case the tint is skipped and null is passed as the
        // indicator; requireNonNull throws if the activity has no action bar.
        VectorDrawableCompat m_nav = VectorDrawableCompat.create(getResources(), R.drawable.ic_close_24dp, getTheme());
        if (m_nav != null) {
            // parseColor throws IllegalArgumentException if the stored primaryColor string is not
            // a valid color.
            m_nav.setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))), PorterDuff.Mode.SRC_ATOP);
        }
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(m_nav);

        setTitle(getIntent().getStringExtra("EXTRA_TITLE"));


        // On recreation the fragment manager restores the existing fragment itself, so adding
        // another here would stack a second feed in content_frame.
        if (savedInstanceState == null) {
            feedFragment = PostTypeFeedFragment.newInstance(postType);
            getSupportFragmentManager().beginTransaction()
                    .add(co.norrilin.android.R.id.content_frame, feedFragment)
                    .commit();
        }

        feedModelHandler = new GeneralFeedModelHandler(this);
        // The cast picks the CoreGroupViewModel overload of saveGroup for the null argument.
        feedModelHandler.saveGroup((CoreGroupViewModel) null);

        applyThemeColors();

        hideSegmentedContainer();

        setupListeners();

        // Must run in onCreate because showPermissionDialog dereferences permissionDialog without
        // a null check.
        createPermissionDialog();

    }


    private void applyThemeColors() {

        fab.setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
        fab.setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));

        // Each shortcut icon gets its own stored color with a string resource as default, and as
        // with the fab a malformed stored value makes parseColor throw.
        mRecognitionImageView.setColorFilter(Color.parseColor(Prefs.getString("recognitionColor", getString(R.string.recognition_color))));
        mFeelingImageView.setColorFilter(Color.parseColor(Prefs.getString("feelingColor", getString(R.string.feeling_color))));
        mPollingImageView.setColorFilter(Color.parseColor(Prefs.getString("surveyColor", getString(R.string.survey_color))));
        mPhotoImageView.setColorFilter(Color.parseColor(Prefs.getString("photoColor", getString(R.string.photo_color))));
        mThoughtImageView.setColorFilter(Color.parseColor(Prefs.getString("thoughtColor", getString(R.string.thought_color))));

        fabOffset = getResources().getDimension(R.dimen.fab_height_and_padding);
    }

    private void setupListeners() {
        // The toggle listener receives the new expanded state, which toggleMenu maps to showMenu
        // or hideMenu.
        fab.setOnToggleListener(this::toggleMenu);
        // Swallow clicks on the menu overlay so they don't reach the views below
        mMenuFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    private void toggleMenu(boolean expanded) {
        if (expanded) {
            showMenu();
        } else {
            hideMenu();
        }
    }

    private void hideSegmentedContainer() {
        containerSegmentedHr.setVisibility(View.GONE);
    }

    /**
     * Fades the overlay in over 200 ms while every arc child slides from the fab's position to its
     * own in a single 300 ms set, so all items move together.
     */
    private void showMenu() {
        List<Animator> animList = new ArrayList<>();


        // The overlay is made visible at alpha 0 before fading in, since hideMenu leaves it
        // INVISIBLE.
        mMenuFrame.setVisibility(View.VISIBLE);
        mMenuFrame.setAlpha(0);
        mMenuFrame.animate().alpha(1).setDuration(200).start();


        for (int i = 0, len = arcLayout.getChildCount(); i < len; i++) {
            animList.add(createShowAnimator(arcLayout.getChildAt(i)));
        }

        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(300);
        animSet.playTogether(animList);
        animSet.start();
    }

    /**
     * Reverses showMenu: the overlay fades out while each arc child slides back onto the fab.
     */
    private void hideMenu() {
        List<Animator> animList = new ArrayList<>();
        mMenuFrame.animate().alpha(0).setDuration(200).start();

        for (int i = arcLayout.getChildCount() - 1; i >= 0; i--) {
            animList.add(createHideAnimator(arcLayout.getChildAt(i)));
        }

        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(300);
        animSet.playTogether(animList);
        // At alpha 0 the overlay still swallows clicks, so only once the whole set ends is it set
        // INVISIBLE and touches reach the feed again.
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mMenuFrame.setVisibility(View.INVISIBLE);
            }
        });
        animSet.start();

    }

    /**
     * Places the item on top of the fab and animates its translation back to zero. Example: a fab
     * at x=500 and an item at x=300 give dx=200, so the item starts 200 px to the right, over the
     * fab, and slides left to its layout position.
     */
    private Animator createShowAnimator(View item) {
        float dx = fab.getX() - item.getX();
        float dy = fab.getY() - item.getY();

        // The item must be visible before animating, because a previous hide left it INVISIBLE.
        item.setVisibility(View.VISIBLE);
        item.setTranslationX(dx);
        item.setTranslationY(dy);

        Animator anim = ObjectAnimator.ofPropertyValuesHolder(
                item,
                AnimatorUtils.translationX(dx, 0f),
                AnimatorUtils.translationY(dy, 0f));

        return anim;
    }

    /**
     * Animates the item's translation from zero to the offset that puts it over the fab, then
     * hides it.
     */
    private Animator createHideAnimator(final View item) {
        float dx = fab.getX() - item.getX();
        float dy = fab.getY() - item.getY();

        Animator anim = ObjectAnimator.ofPropertyValuesHolder(
                item,
                AnimatorUtils.translationX(0f, dx),
                AnimatorUtils.translationY(0f, dy));
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Translation is reset after hiding so the next createShowAnimator reads the
                // item's layout position through getX and getY; a leftover offset would distort dx
                // and dy.
                super.onAnimationEnd(animation);
                item.setVisibility(View.INVISIBLE);
                item.setTranslationX(0f);
                item.setTranslationY(0f);
            }
        });

        return anim;
    }

    @OnClick
    void createPost() {
        // Request code 3 is one of the codes onActivityResult accepts, so a successful post
        // refreshes the feed.
        startActivityForResult(PostComposerV2Activity.Companion.createIntent(this, null, null, null, null, null, null, false, false, false, true, "", new ArrayList<UserDataModel>(), new ArrayList<MetaMentionDataModel>(), new ArrayList<String>(), null), 3);
    }

    private void openMediaPicker() {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when all three
        // are granted; one denial gives -1 and takes the request branch.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) + ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) + ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // A rationale dialog is shown when the system says any one of the three needs
            // explaining; otherwise the permissions are requested directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                showPermissionDialog();
            } else {
                requestMediaPermissions();
            }
        } else {
            startActivity(MultipleMediaPickerV2Activity.Companion.createIntent(this, null, false, false));
        }
    }

    private void requestMediaPermissions() {
        // Request code 1000 is matched in onRequestPermissionsResult, which opens the picker once
        // the grant results are checked.
        ActivityCompat.requestPermissions(this, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA},
                1000);
    }

    private void showPermissionDialog() {
        // Avoids stacking the same dialog when the photo shortcut is tapped again while it is
        // open.
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }
    }

    private void createPermissionDialog() {
        // The confirm button calls requestMediaPermissions again; the cancel button is given no
        // action.
        permissionDialog = ViewUtils.Companion.createDialog(
                this, "", StringProvider.getInstance().getString("Media permissions are needed write to external storage"), false,
                StringProvider.getInstance().getString("OK"), this::requestMediaPermissions,
                StringProvider.getInstance().getString("Cancel"), null
        );

    }

    @OnClick
    void createPhoto() {
        openMediaPicker();
    }

    @OnClick
    void feeling() {
        startActivity(FeelingTypeActivity.Companion.createIntent(this, "direct", false, null, null, null));
    }

    @OnClick
    void survey() {
        startActivity(CreatePollV2Activity.Companion.createIntent(this, false, false, null, null, null));
    }

    @OnClick
    void recognition() {
        Intent i = new Intent(this, SelectGroupForRecognitionActivity.class);
        // Tells the selection screen which entry point opened it.
        i.putExtra("EXTRA_RECOGNITION_SOURCE", "categories section");
        startActivity(i);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result counts; request codes 2 to 4 toggle the fab and refresh the feed, and
        // other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                case 3:
                case 4:
                    fab.toggle(true);
                    // The fragment reference is only kept when it was created here, not after a restore
                    if (feedFragment != null) {
                        feedFragment.refresh(true);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The picker opens only when code 1000 comes back with AppUtils.allGranted true; after a
        // denial nothing further happens until the shortcut is tapped again.
        if (requestCode == 1000 && AppUtils.allGranted(grantResults)) {
            startActivity(MultipleMediaPickerV2Activity.Companion.createIntent(this, null, false, false));
        }
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();

        // Called after super.finish so the closing uses the slide-down transition instead of the
        // default.
        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_down_out);
    }
}
