/*
 * Lets the user write a recognition message, optionally attach a photo, and submit it for the
 * employees, group, value and skills passed in by start(). onCreate reads those intent extras and
 * restores a picked image URI. Loader 0 turns the picked URI into a bitmap that showPhoto
 * displays, and removePhoto and clearPhoto undo that. The Done action in the options menu calls
 * submit, which fills a RecognitionEntity and hands it, with the text, URI and bitmap, to the
 * model handler. On success it waits briefly and rebuilds a back stack that ends on a feed. Photos
 * come from a picture options dialog, a runtime permission check under request codes 100 or 200,
 * and an ImagePicker whose results return through onActivityResult.
 */
package co.norrilin.android.ui.appreciation;

import android.Manifest;
import android.animation.Animator;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.MenuItemCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.norrilin.android.ImagePicker;
import co.norrilin.android.datamodel.raw.RecognitionEntity;
import co.norrilin.android.event.IntegerEvent;
import co.norrilin.android.modelhandler.RecognitionComposerModelHandler;
import co.norrilin.android.ui.BaseActivity;
import co.norrilin.android.ui.BitmapLoader;
import co.norrilin.android.ui.PictureOptionsDialogFragment;
import co.norrilin.android.ui.feed.GeneralFeedActivity;
import co.norrilin.android.ui.group.GroupDetailActivity;
import co.norrilin.android.ui.selection.EmployeeSelected;
import co.norrilin.android.ui.selection.GroupSelected;
import co.norrilin.android.ui.skill.SkillSelected;
import co.norrilin.android.ui.skill.ValueSelected;
import co.norrilin.android.ui.widget.progress.LoadToastDialog;
import co.norrilin.android.util.AppUtils;
import co.norrilin.android.util.ColorUtil;
import co.norrilin.android.util.Prefs;
import co.norrilin.android.util.RxBus;
import co.norrilin.android.v2.ui.main.MainActivity;
import co.norrilin.android.v2.util.AppLogger;
import co.norrilin.culture.pegadaian.R;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import uudashr.labs.android.common.util.ViewUtils;

public class RecognitionComposerActivity extends BaseActivity implements
        LoaderManager.LoaderCallbacks<Bitmap>,
        ImagePicker.Callback,
        PictureOptionsDialogFragment.Callback, EasyPermissions.PermissionCallbacks {

    /**
     * The extra keys written here are the ones onCreate reads back. group_target_id is put only
     * when a group is given, so onCreate otherwise gets null for groupSelected. start never sets
     * EXTRA_IMAGE_PATH, which onCreate also reads.
     */
    public static void start(Context context, EmployeeSelected[] employeesSelected,
                              GroupSelected groupSelected, ValueSelected valueSelected,
                              SkillSelected[] receiveSkillSelecteds, String parentValue,
                              String behavior, String recognitionSource) {
        Intent intent = new Intent(context, RecognitionComposerActivity.class);
        intent.putExtra("employees_selected", employeesSelected);
        intent.putExtra("value_selected", valueSelected);
        intent.putExtra("skill_selected", receiveSkillSelecteds);
        if (groupSelected != null) {
            intent.putExtra("group_target_id", groupSelected);
        }
        intent.putExtra("parent_value_name", parentValue);
        intent.putExtra("key_behavior_name", behavior);
        intent.putExtra("recognition_source", recognitionSource);
        context.startActivity(intent);
    }

    /**
     * Used only to tag the log line for an unknown picture option.
     */
    private static final String TAG = RecognitionComposerActivity.class.getSimpleName();
    /**
     * Bundle key that carries the attached photo's URI across recreation; it is written only while
     * a photo is attached.
     */
    private static final String STATE_PICKED_IMAGE_URI = "STATE_PICKED_IMAGE_URI";

    /**
     * Created in onCreate, it supplies the action bar home setting, the submit call and the group
     * id used when navigating back.
     */
    private RecognitionComposerModelHandler modelHandler;

    @BindView(R.id.picture)
    ImageView mPicture;
    @BindView(R.id.picture_container)
    View mPictureContainer;
    @BindView(R.id.photoButton)
    LinearLayout mPhotoButton;
    @BindView(R.id.icon_photo)
    ImageView ivPhoto;
    @BindView(R.id.text_view_title_photo)
    TextView tvTitlePhoto;
    @BindView(R.id.text_input)
    EditText mStatusText;
    @BindView(R.id.progress_bar)
    RelativeLayout mProgressDialogLayout;

    private ImagePicker imagePicker;

    /**
     * pickedImageUri and pickedBitmap are cleared together by clearPhoto, and submit sends both. A
     * non-null URI alone is enough content to pass the empty-input check.
     */
    private Uri pickedImageUri;
    private Bitmap pickedBitmap;
    private GroupSelected groupSelected;
    private String recognitionSource;
    private SkillSelected[] skillSelected;
    private ValueSelected valueSelected;
    private String parentValueName;
    private String keyBehaviorName;

    /**
     * Refilled from the current selections on every submit, so a repeated Done press overwrites
     * the earlier values.
     */
    private RecognitionEntity recognitionEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recognition_composer);
        modelHandler = new RecognitionComposerModelHandler(this);
        ButterKnife.bind(this);

        setTitle(stringProvider.getString("Comment"));
        mStatusText.setHint(stringProvider.getString("example: Sarah contributed significantly to the meeting. She asked questions to clarify and gave ideas."));

        this.getSupportActionBar().setHomeButtonEnabled(modelHandler.getActionBarHome());

        // A starting value only; saved state below replaces it on recreation.
        pickedImageUri = getIntent().getParcelableExtra("EXTRA_IMAGE_PATH");

        recognitionSource = getIntent().getStringExtra("recognition_source");

        groupSelected = getIntent().getParcelableExtra("group_target_id");

        Object[] objectArr = (Object[]) getIntent().getSerializableExtra("skill_selected");
        // Copies the extra into a new SkillSelected[] of the same length, so the field has its
        // declared array type whatever array class the extra comes back as. An element that is not
        // a SkillSelected makes copyOf throw ArrayStoreException.
        skillSelected = Arrays.copyOf(objectArr, objectArr.length, SkillSelected[].class);

        valueSelected = (ValueSelected) getIntent().getSerializableExtra("value_selected");

        parentValueName = getIntent().getStringExtra("parent_value_name");
        keyBehaviorName = getIntent().getStringExtra("key_behavior_name");

        // On recreation the saved value wins even when it is absent. If the user removed the
        // photo, no key was saved, getParcelable returns null, and the intent's image is not shown
        // again.
        if (savedInstanceState != null) {
            pickedImageUri = savedInstanceState.getParcelable(STATE_PICKED_IMAGE_URI);
        }

        if (pickedImageUri != null) {
            // The loader is started only after mPicture has been laid out. initLoader with id 0
            // reuses a loader that survived recreation instead of loading the bitmap again.
            ViewUtils.runAfterLayout(mPicture, new Runnable() {
                @Override
                public void run() {
                    getSupportLoaderManager().initLoader(0, null, RecognitionComposerActivity.this);
                }
            });
        }

        // Passing the saved state lets the picker restore what saveState stored in
        // onSaveInstanceState.
        initImagePicker(savedInstanceState);

        recognitionEntity = new RecognitionEntity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker sees every result first. It returns true when the result was its own, and
        // only other results reach the base class.
        if (imagePicker.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (pickedImageUri != null) {
            outState.putParcelable(STATE_PICKED_IMAGE_URI, pickedImageUri);
        }

        // Picker state is saved even without an attached photo, so a camera or gallery request in
        // progress can complete after recreation.
        imagePicker.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    private void initImagePicker(Bundle savedInstanceState) {
        imagePicker = ImagePicker.forActivity(this);
        imagePicker.init(savedInstanceState);
        imagePicker.setCallback(this);
    }

    @Override
    public Loader<Bitmap> onCreateLoader(int i, Bundle bundle) {
        // Always loads the current pickedImageUri. onImageSelected restarts loader 0 so that a new
        // URI is read; the id and bundle are ignored.
        return new BitmapLoader(this, pickedImageUri);
    }

    @Override
    public void onLoadFinished(Loader<Bitmap> loader, Bitmap bitmap) {
        // A null bitmap from a failed load leaves the previous photo and colours untouched.
        if (bitmap != null) {
            pickedBitmap = bitmap;
            mPicture.setImageBitmap(bitmap);
            showPhoto();
            // The photo button's text and icon switch to the primaryColor preference, falling back
            // to the primary_color resource, to show that a photo is attached. clearPhoto sets
            // both back to slate_gray.
            tvTitlePhoto.setTextColor(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
            ivPhoto.setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))));
        }
    }

    @Override
    public void onLoaderReset(Loader<Bitmap> loader) {
        // NO OP
    }

    private int getPhotoSize() {
        // Gives the side of a square: the screen width minus a 10dp margin on each side. For
        // example, a 1080px-wide screen at 3x density gives 1080 - 30 * 2 = 1020px.
        return ViewUtils.getScreenWidth(this) - ViewUtils.dpToPx(10, this) * 2;
    }

    private void showPhoto() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getPhotoSize(),
                getPhotoSize());
        layoutParams.gravity = Gravity.CENTER;
        mPictureContainer.setLayoutParams(layoutParams);

        // Opacity is reset to 1 because removePhoto faded the container to 0. setListener(null)
        // drops removePhoto's listener, which the view's animator would otherwise keep and use to
        // run clearPhoto when this animation ends.
        mPictureContainer.setAlpha(1.0f);
        mPictureContainer.setVisibility(View.VISIBLE);
        mPictureContainer.animate()
                .translationY(0)
                .setDuration(300L)
                .setStartDelay(300L)
                .setListener(null)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    @Override
    public void onImageSelected(Uri imageUri, int requestCode) {
        pickedImageUri = imageUri;
        // restartLoader discards loader 0's old result and creates a BitmapLoader for the new URI.
        // initLoader would instead return the cached bitmap. The request code is ignored.
        getSupportLoaderManager().restartLoader(0, null, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_textview, menu);

        // The menu item's action view acts as the Done button, and a click on it submits.
        final TextView postTextView = (TextView) MenuItemCompat.getActionView(menu.findItem(co.norrilin.android.R.id.action_textview));
        postTextView.setText(stringProvider.getString("Done"));
        postTextView.setOnClickListener(view -> onDoneClick(view));

        ColorUtil.applyPrimaryColor(postTextView);
        return true;
    }

    private void onDoneClick(View view) {
        submit();
    }

    @Override
    public void onBackPressed() {
        // Before leaving, publishes the selected value's id as an integer on RxBus.
        // Integer.parseInt throws NumberFormatException if the id is not numeric.
        RxBus.getInstance().send(new IntegerEvent().setValue(Integer.parseInt(valueSelected.getId())));
        super.onBackPressed();
    }

    public void submit() {
        // Recipients are read from the intent at submit time rather than kept from onCreate.
        Parcelable[] parcelables = getIntent().getParcelableArrayExtra("employees_selected");
        // An empty skills array is sent as null rather than as an empty array.
        if (skillSelected.length != 0) {
            recognitionEntity.setSkillSelected(skillSelected);
        } else {
            recognitionEntity.setSkillSelected(null);
        }

        recognitionEntity.setUserId(EmployeeSelected.toUserIds(parcelables));
        recognitionEntity.setGroupSelected(groupSelected);
        recognitionEntity.setValueSelected(valueSelected);

        // A submission needs text or a photo. Whitespace-only text counts as text, because isEmpty
        // checks only the length.
        if (TextUtils.isEmpty(mStatusText.getText().toString()) && pickedImageUri == null) {
            Toast.makeText(this, R.string.recognition_empty_error, Toast.LENGTH_SHORT).show();
        } else {
            // The same dialog is handed to both callbacks, so the outcome is shown as the dialog's
            // success or error state.
            LoadToastDialog loadToastDialog = LoadToastDialog.Companion.create(this, stringProvider.getString("MessageSubmitting") + "...");
            loadToastDialog.show();

            // subscribe registers the success and error handlers for the model handler's result.
            modelHandler.submitRecognition(pickedImageUri, pickedBitmap, mStatusText.getText().toString(), recognitionEntity, parentValueName,
                    keyBehaviorName, recognitionSource).subscribe(response -> onSubmitSuccess(loadToastDialog, response), error -> onSubmitError(loadToastDialog, error));
        }
    }

    private void onSubmitSuccess(LoadToastDialog loadToastDialog, Object created) throws Exception {
        // Navigation is scheduled only from the success animation's completion Runnable.
        loadToastDialog.showSuccess(new Runnable() {
            @Override
            public void run() {
                scheduleNavigateBack();
            }
        });
    }

    /**
     * The composer stays open with the user's text and photo, so Done can be pressed again.
     */
    private static void onSubmitError(LoadToastDialog loadToastDialog, Throwable error) throws Exception {
        loadToastDialog.showError();
        error.printStackTrace();
    }

    private void scheduleNavigateBack() {
        // Posts navigateBack 500 ms later on a Handler bound to the calling thread's looper.
        new Handler().postDelayed(() -> navigateBack(), 500);
    }

    private void navigateBack() {
        // TaskStackBuilder.startActivities starts the first intent in a cleared task. The composer
        // is therefore replaced by the main screen with the feed or group screen on top, rather
        // than returned to.
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        Intent mainIntent = MainActivity.Companion.newIntent(this);
        Intent feedIntent;
        // -1 means the recognition is not bound to a group, so the general feed is shown
        if (modelHandler.getDestinationGroupId() == -1) {
            feedIntent = new Intent(this, GeneralFeedActivity.class);
        } else {
            feedIntent = new Intent(this, GroupDetailActivity.class);
            // The group id comes from the model handler, not from the groupSelected extra.
            feedIntent.putExtra("EXTRA_GROUP_ID", modelHandler.getDestinationGroupId());
        }

        taskStackBuilder.addNextIntent(mainIntent);
        taskStackBuilder.addNextIntent(feedIntent);
        taskStackBuilder.startActivities();
    }

    @OnClick(R.id.remove_photo)
    void removePhoto() {
        // Fades the container out over 200 ms and clears the photo only when the fade ends. The
        // listener stays on the view's animator until showPhoto replaces it.
        mPictureContainer.animate()
                .alpha(0)
                .setDuration(200L)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        clearPhoto();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
    }

    private void clearPhoto() {
        // Resets all photo state, so submit sends neither a URI nor a bitmap and the empty-input
        // check again requires text.
        pickedBitmap = null;
        pickedImageUri = null;
        mPicture.setImageBitmap(null);
        mPictureContainer.setVisibility(View.GONE);
        tvTitlePhoto.setTextColor(getResources().getColor(R.color.slate_gray));
        ivPhoto.setColorFilter(getResources().getColor(R.color.slate_gray));
    }

    @OnClick(R.id.photoButton)
    void onAddImageClick() {
        // Request code 0 comes back in onPictureOptionChosen, which ignores it.
        PictureOptionsDialogFragment.ForActivity.newInstance(stringProvider.getString("RecognitionPhoto"), 0)
                .show(getSupportFragmentManager(), "recognitionPhoto");
    }

    @Override
    public void onPictureOptionChosen(int pictureOption, int requestCode) {
        // Option 0 opens the camera and option 1 the gallery; any other value is only logged.
        switch (pictureOption) {
            case 0:
                takePhoto();
                break;
            case 1:
                choosePhoto();
                break;
            default:
                AppLogger.Companion.d(TAG, String.format("Unknown picture action: %s", pictureOption));
        }
    }

    /**
     * EasyPermissions runs this method again once every permission for request 100 is granted.
     * That grant path therefore reaches the picker without any code in onPermissionsGranted.
     */
    @AfterPermissionGranted(100)
    private void choosePhoto() {
        // When AppUtils reports that no runtime permission is needed, the gallery opens directly.
        if (AppUtils.needsRuntimePermission() && !EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this,
                    stringProvider.getString("PermissionReadStorage"),
                    100, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            // Request code 0 is what onImageSelected later receives and ignores.
            imagePicker.pickImage(0);
        }
    }

    /**
     * Same pattern as choosePhoto: request 200 asks for camera and storage, and the method is
     * called again after the grant.
     */
    @AfterPermissionGranted(200)
    private void takePhoto() {
        if (AppUtils.needsRuntimePermission() && !EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            EasyPermissions.requestPermissions(this,
                    stringProvider.getString("PermissionCamera"),
                    200, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            imagePicker.takePhoto(0, true);
        }
    }


    /**
     * Left empty because the annotated methods rerun themselves after a grant.
     */
    @Override
    public void onPermissionsGranted(int i, List<String> list) {}
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding lets EasyPermissions call the granted and denied callbacks and rerun the
        // methods annotated with the matching request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // Only a permanent denial opens the app settings dialog. A plain denial does nothing, and
        // the user can ask again from the picture options dialog.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }
}
