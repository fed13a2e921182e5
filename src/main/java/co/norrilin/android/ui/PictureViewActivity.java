/*
 * Shows a full-screen picture from a URL with an optional title and subtitle, lets the user save
 * it to storage, and, when opened for profile editing, replaces the employee's profile picture.
 * Intent extras drive setup: pictureUrl is loaded by Picasso, employeeId triggers a profile fetch,
 * and editProfilePic shows the change button. Saving goes through a storage permission check,
 * SaveBitmapToFile and a media scan. Changing the picture runs the options dialog, a permission
 * check and ImagePicker, then onImageSelected, which sends the loaded profile fields and the new
 * image URI to EditProfileModelHandler under a progress dialog.
 */
package co.norrilin.android.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.norrilin.android.Happy5Application;
import co.norrilin.android.ImagePicker;
import co.norrilin.android.event.DataUpdateEvent;
import co.norrilin.android.modelhandler.EditProfileModelHandler;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.widget.TouchImageView;
import co.norrilin.android.util.AppUtils;
import co.norrilin.android.util.RxBus;
import co.norrilin.android.util.SaveBitmapToFile;
import co.norrilin.android.v2.util.AppLogger;
import co.norrilin.android.v2.util.PrefShareUtil;
import co.norrilin.android.viewmodel.UserProfileViewModel;
import co.norrilin.culture.pegadaian.R;

import com.crashlytics.android.Crashlytics;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.List;

import kotlin.Unit;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class PictureViewActivity extends AppCompatActivity implements ImagePicker.Callback, PictureOptionsDialogFragment.Callback, EasyPermissions.PermissionCallbacks {

    private static final int RC_STORAGE_PERMISSION = 1;
    private static final int RC_PICK_IMAGE_PERMISSION = 100;
    private static final int RC_TAKE_PHOTO_PERMISSION = 200;
    /**
     * Both values are 0. The option code goes to the dialog and the profile code goes to
     * ImagePicker, and neither callback here checks its requestCode.
     */
    private static final int REQUEST_CODE_PICTURE_OPTION = 0;
    private static final int REQUEST_CODE_PROFILE_PICTURE = 0;

    @BindView(R.id.pictureView)
    TouchImageView mPicture;

    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;

    @BindView(R.id.txt_edit_profile_photo)
    TextView txtEditProfilePhoto;
    /**
     * Set only when Picasso delivers the picture; while it is null the save action does nothing.
     */
    private Bitmap bitmap;
    private ImagePicker imagePicker;
    /**
     * photoUri is the image chosen while the application flag isLoaded is set; pendingUri holds an
     * image delivered while it is not. Both are sent to updateProfile.
     */
    private Uri photoUri;
    private Uri pendingUri;
    private EditProfileModelHandler modelHandler;
    private StringProvider stringProvider;
    /**
     * Filled asynchronously by loadProfile. It stays null when no employeeId was passed or the
     * fetch failed, and saveProfilePicture then refuses to save.
     */
    private UserProfileViewModel profile;
    private int employeeId;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target; without it the
     * callback could be collected before the image arrives.
     */
    private Target pictureTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_view);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        stringProvider = StringProvider.getInstance();

        modelHandler = new EditProfileModelHandler(this);
        String title = getIntent().getStringExtra("title");
        String subTitle = getIntent().getStringExtra("subTitle");
        String pictureUrl = getIntent().getStringExtra("pictureUrl");
        // -1 means no employee: the profile is not loaded and, if downloads are not allowed, the
        // save menu item is hidden.
        employeeId = getIntent().getIntExtra("employeeId", -1);
        boolean editProfilePic = getIntent().getBooleanExtra("editProfilePic", false);

        if (!editProfilePic) {
            findViewById(R.id.btnProfilePicture).setVisibility(View.GONE);
        }

        if (employeeId != -1) {
            loadProfile();
        }

        if (!TextUtils.isEmpty(title))
            getSupportActionBar().setTitle(title);

        if (!TextUtils.isEmpty(subTitle))
            getSupportActionBar().setSubtitle(subTitle);

        if (!TextUtils.isEmpty(pictureUrl)) {
            Picasso.get().load(pictureUrl).into(pictureTarget = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, final Picasso.LoadedFrom loadedFrom) {
                    // The callback can arrive after the user has left, so views of a finishing
                    // activity are not touched.
                    if (!isFinishing()) {
                        mProgressBar.setVisibility(View.GONE);
                        PictureViewActivity.this.bitmap = bitmap;
                        mPicture.setImageBitmap(PictureViewActivity.this.bitmap);
                    }
                }

                @Override
                public void onPrepareLoad(final Drawable drawable) {
                }

                @Override
                public void onBitmapFailed(Exception e, final Drawable drawable) {
                }

            });
        }

        // The picker is created after the UI is set up and restores, through init, any state saved
        // by onSaveInstanceState.
        imagePicker = ImagePicker.forActivity((Activity) this);
        imagePicker.init(savedInstanceState);
        // Selected images come back through onImageSelected.
        imagePicker.setCallback(this);
    }

    @Override
    public void onBackPressed() {
        if (AppUtils.shouldFinishOnBack()) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets init restore the picker's state if the activity is recreated while the picker waits
        // for a result.
        imagePicker.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_photo, menu);
        MenuItem download = menu.findItem(co.norrilin.android.R.id.action_save_photo);
        // The save item stays visible if downloading is allowed or an employeeId was given; it is
        // hidden only when neither holds.
        if (!PrefShareUtil.INSTANCE.isAllowDownloadFile() && employeeId == -1) {
            download.setVisible(false);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        if (itemId == co.norrilin.android.R.id.action_save_photo) {
            // Tapping save before the picture has loaded is consumed but does nothing.
            if (bitmap != null)
                checkPermission();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @AfterPermissionGranted(RC_STORAGE_PERMISSION)
    private void checkPermission() {
        // On devices that don't need runtime permissions the check is skipped. When the request is
        // shown and granted, EasyPermissions runs this method again through the annotation, so the
        // early return does not end the save.
        if (AppUtils.needsRuntimePermission()) {
            if (!EasyPermissions.hasPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                EasyPermissions.requestPermissions(this, StringProvider.getInstance().getString("PermissionReadStorage"), RC_STORAGE_PERMISSION, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                return;
            }
        }

        savePhoto(bitmap);
    }

    public void savePhoto(Bitmap bitmap) {
        // The file is written by an asynchronous task; onPhotoFileSaved receives the result, and a
        // null file is reported with the SavePictureFail toast.
        SaveBitmapToFile.Companion.create(bitmap, this::onPhotoFileSaved).execute();
    }

    private Unit onPhotoFileSaved(File savedFile) {
        if (savedFile != null) {
            // Scanning makes the new file visible to gallery apps; the result arrives in
            // onMediaScanned.
            MediaScannerConnection.scanFile(this, new String[]{savedFile.getAbsolutePath()}, null, this::onMediaScanned);
        } else {
            Toast.makeText(this, StringProvider.getInstance().getString("SavePictureFail"), Toast.LENGTH_SHORT).show();
        }
        return null;
    }


    private void onMediaScanned(String path, Uri uri) {
        AppLogger.Companion.debug("PictureViewActivity", String.format("Path %s", path));
        AppLogger.Companion.debug("PictureViewActivity", String.format("Uri %s", uri));
        // The scan callback can run off the main thread, so the toast is posted to the UI thread.
        runOnUiThread(() -> showSavedToast(path));
    }

    private void showSavedToast(String path) {
        Toast.makeText(this, String.format("Photo saved in %s", path), Toast.LENGTH_SHORT).show();
    }

    /**
     * Animates pictureView into the new screen as a shared element named pictureUrl, and also
     * passes the editing flag and employeeId.
     */
    public static void start(final Activity activity, final View pictureView, final String pictureUrl, final String title, final CharSequence subTitle, boolean editProfilePic, int employeeId) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pictureView, "pictureUrl");
        Intent intent = new Intent(activity, PictureViewActivity.class);
        intent.putExtra("pictureUrl", pictureUrl);
        intent.putExtra("title", title);
        intent.putExtra("subTitle", subTitle);
        intent.putExtra("editProfilePic", editProfilePic);
        intent.putExtra("employeeId", employeeId);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    /**
     * Same transition without the employee extras, so the screen opens with no change button and
     * employeeId defaulting to -1.
     */
    public static void start(final Activity activity, final View pictureView, final String pictureUrl, final String title, final CharSequence subTitle) {
        final ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pictureView, "pictureUrl");

        final Intent intent = new Intent(activity, PictureViewActivity.class);
        intent.putExtra("pictureUrl", pictureUrl);
        intent.putExtra("title", title);
        intent.putExtra("subTitle", subTitle);
        ActivityCompat.startActivity(activity, intent, options.toBundle());
    }

    /**
     * Starts with no transition, for callers that have only a Context; the employee extras keep
     * their defaults.
     */
    public static void start(final Context context, final String pictureUrl, final String title, final CharSequence subTitle) {

        final Intent intent = new Intent(context, PictureViewActivity.class);
        intent.putExtra("pictureUrl", pictureUrl);
        intent.putExtra("title", title);
        intent.putExtra("subTitle", subTitle);

        context.startActivity(intent);
    }

    private void loadProfile() {
        // The subscription is not kept. onProfileLoaded stores the view model, and onLoadError
        // shows a generic failure toast.
        modelHandler.getProfile(employeeId).subscribe(this::onProfileLoaded, this::onLoadError);
    }

    private void onProfileLoaded(UserProfileViewModel viewModel) throws Exception {
        this.profile = viewModel;
    }

    private void onLoadError(Throwable exception) throws Exception {
        exception.printStackTrace();
        Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
    }


    private void saveProfilePicture() {
        // Without a loaded profile there are no current names, phone number or birth date to send
        // again, so the update is not attempted.
        if (profile == null) {
            Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
            return;
        }
        // Showing the dialog can throw if the activity state was already saved; the save then goes
        // ahead without it.
        try {
            ProgressDialogFragment.newInstance(stringProvider.getString("PleaseWait")).show(getSupportFragmentManager(), "loading");
        } catch (Exception ignored) {

        }

        // Sends the current profile fields unchanged, an empty string in the fourth slot, and both
        // image URIs; either callback dismisses the progress dialog tagged loading.
        modelHandler.updateProfile(profile.getFirstName(), profile.getLastName(), profile.getPhoneNumber(), "", profile.getGender(), profile.getBirthDate(), photoUri, pendingUri).subscribe(this::onProfileSaved, this::onSaveError);
    }

    private void onProfileSaved(Object viewModel) throws Exception {
        ProgressDialogFragment.dismissByTag(getSupportFragmentManager(), "loading");
        finishWithResult();
    }

    private void onSaveError(Throwable exception) throws Exception {
        ProgressDialogFragment.dismissByTag(getSupportFragmentManager(), "loading");
        onSaveFailed(exception);
    }

    public void onSaveFailed(Throwable throwable) {
        Crashlytics.logException(throwable);
        Toast.makeText(this, stringProvider.getString("Fail saving profile picture"), Toast.LENGTH_SHORT).show();
    }

    public void finishWithResult() {
        // Announces the change twice, by a local broadcast and by a DataUpdateEvent on RxBus, and
        // returns RESULT_OK to the caller.
        final Intent intent = new Intent("co.norrilin.android.intent.action.PROFILE_UPDATED");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

        setResult(Activity.RESULT_OK);
        finish();

        // These run after finish(), which only schedules the close, so the event and the toast
        // still go out.
        RxBus.getInstance().send(new DataUpdateEvent());
        Toast.makeText(this, stringProvider.getString("Profile picture saved"), Toast.LENGTH_SHORT).show();

    }

    @OnClick(R.id.btnProfilePicture)
    void changePhotoClick() {
        // Sets the application-wide flag that onImageSelected checks before it saves right away.
        Happy5Application.getApplicationInstance().setLoaded(true);
        PictureOptionsDialogFragment.ForActivity.newInstance(
                stringProvider.getString("ProfilePhoto"),
                REQUEST_CODE_PICTURE_OPTION).show(getSupportFragmentManager(), "profilePicture");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions run the matching @AfterPermissionGranted method again
        // and call the grant or denial callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing to do here, because the annotated methods retry themselves after a grant.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // If a permission was denied with "never ask again", direct the user to the app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onPictureOptionChosen(int optionPosition, int requestCode) {
        // Only rows 0 and 1 start an action, and requestCode is not used; any other row only logs
        // a warning.
        switch (optionPosition) {
            case 0:
                takePhoto();
                break;
            case 1:
                choosePhoto();
                break;
            default:
                AppLogger.Companion.warn("PictureViewActivity", String.format("Unknown picture action: %s", optionPosition));
        }
    }

    @AfterPermissionGranted(RC_PICK_IMAGE_PERMISSION)
    private void choosePhoto() {
        if (AppUtils.needsRuntimePermission()) {
            if (!EasyPermissions.hasPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                EasyPermissions.requestPermissions(this, stringProvider.getString("PermissionReadStorage"), RC_PICK_IMAGE_PERMISSION, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
                return;
            }
        }

        // Picking and taking a photo both use the same profile request code.
        imagePicker.pickImage(REQUEST_CODE_PROFILE_PICTURE);
    }

    @AfterPermissionGranted(RC_TAKE_PHOTO_PERMISSION)
    private void takePhoto() {
        if (AppUtils.needsRuntimePermission()) {
            // Taking a photo also needs the camera permission, so it has its own request code and
            // rationale text.
            if (!EasyPermissions.hasPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
                EasyPermissions.requestPermissions(this, stringProvider.getString("PermissionCamera"), RC_TAKE_PHOTO_PERMISSION, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
                return;
            }
        }
        imagePicker.takePhoto(REQUEST_CODE_PROFILE_PICTURE, true);
    }

    @Override
    public void onImageSelected(Uri imageUri, int requestCode) {
        // With the flag set, the image is shown and saved at once; otherwise it is only stored in
        // pendingUri, which goes along with a later save.
        if (Happy5Application.getApplicationInstance().isLoaded()) {
            photoUri = imageUri;
            Picasso.get().load(photoUri).into(mPicture);
            saveProfilePicture();
        } else {
            pendingUri = imageUri;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // ImagePicker sees every result first; results it handles return true and skip super.
        if (imagePicker.onActivityResult(requestCode, resultCode, data))
            return;

        super.onActivityResult(requestCode, resultCode, data);
    }

}
