/*
 * Lets the user edit a profile fetched by employee id, replace its avatar and cover images, and
 * save the result. onCreate binds the views, sets up validation and the image picker, and restores
 * saved state, then fetches the profile only if it was not loaded before; showProfile fills the
 * fields and marks it loaded. Changing a picture goes through the options dialog, a permission
 * check, the image picker and onImageSelected, which sends the URI to the avatar or the cover
 * according to an application-wide flag set by the click handler. Saving validates, sends the
 * field text plus any picked URIs, and on success broadcasts an update, sets RESULT_OK and
 * finishes.
 */
package co.norrilin.android.ui.profile;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.MenuItemCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.norrilin.android.Happy5Application;
import co.norrilin.android.ImagePicker;
import co.norrilin.android.modelhandler.EditProfileModelHandler;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.BaseActivity;
import co.norrilin.android.ui.PictureOptionsDialogFragment;
import co.norrilin.android.ui.ProgressDialogFragment;
import co.norrilin.android.util.AppUtils;
import co.norrilin.android.util.ColorUtil;
import co.norrilin.android.util.Prefs;
import co.norrilin.android.util.ViewUtils;
import co.norrilin.android.v2.util.AppLogger;
import co.norrilin.android.viewmodel.UserProfileViewModel;
import co.norrilin.culture.pegadaian.R;

import com.squareup.picasso.Picasso;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.List;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import uudashr.labs.android.common.validation.Validation;
import uudashr.labs.android.common.validation.validators.Validators;

/**
 * Acts as the callback for three things: picker results, the chosen picture option, and runtime
 * permission results.
 */
public class EditProfileActivity extends BaseActivity
        implements ImagePicker.Callback, PictureOptionsDialogFragment.Callback,
        EasyPermissions.PermissionCallbacks {

    private static final String TAG = EditProfileActivity.class.getSimpleName();

    @BindView(R.id.image_edit_profile_pic)
    ImageView mProfilePicture;

    @BindView(R.id.image_edit_cover_pic)
    ImageView mCoverPicture;

    @BindView(R.id.input_first_name)
    EditText mFirstNameInput;

    @BindView(R.id.input_last_name)
    EditText mLastNameInput;

    @BindView(R.id.input_job)
    EditText mJobTitleInput;

    @BindView(R.id.input_ext_number)
    EditText mExtNumberInput;

    @BindView(R.id.input_number)
    EditText mPhoneNumberInput;

    @BindView(R.id.input_email)
    EditText mEmailInput;

    /**
     * Starts from the intent extra, is replaced by restored state, and then by the loaded
     * profile's id; loadProfile needs it to parse as an int, and saveProfile refuses to run while
     * it is null.
     */
    private String employeeId;
    /**
     * Server URLs from the last load, saved across recreation so the images can be redrawn without
     * fetching again.
     */
    private String pictureUrl;
    private String coverUrl;
    /**
     * Stay null until the user picks an image; when set they win over the server URLs on redraw
     * and are passed to updateProfile.
     */
    private Uri pickedProfilePictureUri;
    private Uri pickedCoverPictureUri;
    /**
     * True once showProfile has run; it decides whether onCreate refetches, and whether a null
     * coverUrl means "no cover" or "not known yet".
     */
    private boolean profileLoaded;
    private Validation validation;
    private ImagePicker imagePicker;
    private EditProfileModelHandler modelHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        ButterKnife.bind(this);
        modelHandler = new EditProfileModelHandler(this);
        setTitle(stringProvider.getString("EditProfile"));
        setHints();
        imagePicker = ImagePicker.forActivity((Activity) this);
        // init takes the saved bundle so the picker can restore its own pending state, written by
        // saveState in onSaveInstanceState; the callback routes results to onImageSelected.
        imagePicker.init(savedInstanceState);
        imagePicker.setCallback(this);
        if (getIntent().getExtras() != null) {
            employeeId = getIntent().getExtras().getString("PARAM_EMPLOYEE_ID");
        }

        if (savedInstanceState != null) {
            // Saved state overrides the intent extra, and the id is always saved, so after
            // recreation this holds the server id if the profile had loaded.
            employeeId = savedInstanceState.getString(STATE_EMPLOYEE_ID);

            pictureUrl = savedInstanceState.getString(STATE_PICTURE_URL);
            coverUrl = savedInstanceState.getString(STATE_COVER_URL);
            profileLoaded = savedInstanceState.getBoolean(STATE_PROFILE_LOADED);

            pickedProfilePictureUri = savedInstanceState.getParcelable(STATE_PROFILE_PICTURE_URI);
            pickedCoverPictureUri = savedInstanceState.getParcelable(STATE_COVER_PICTURE_URI);

        }

        // Validator
        validation = new Validation();


        // Validate First Name
        validation.addField(mFirstNameInput)
                .addValidator(Validators.notEmpty(StringProvider.getInstance().getString("ShouldNotEmpty")));

        // Validate Last Name
        validation.addField(mLastNameInput)
                .addValidator(Validators.notEmpty(StringProvider.getInstance().getString("ShouldNotEmpty")));

        validation.addField(mJobTitleInput)
                .addValidator(Validators.notEmpty(StringProvider.getInstance().getString("ShouldNotEmpty")));

        // Email is checked only for format, not for emptiness; phone and extension have no
        // validators.
        validation.addField(mEmailInput).addValidator(Validators.email());
        // Enable Home / Back button
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Redraw order is the picked URI first, then the remembered URL, so a chosen but unsaved
        // image survives rotation.
        if (mProfilePicture != null) {
            if (pickedProfilePictureUri != null) {
                Picasso.get()
                        .load(pickedProfilePictureUri)
                        .into(mProfilePicture);
            } else {
                Picasso.get()
                        .load(pictureUrl)
                        .into(mProfilePicture);
            }
        }

        if (mCoverPicture != null) {
            if (pickedCoverPictureUri != null) {
                Picasso.get()
                        .load(pickedCoverPictureUri)
                        .into(mCoverPicture);
            } else if (profileLoaded && coverUrl == null) {
                mCoverPicture.setImageResource(R.drawable.ic_default_group_cover);
            } else {
                Picasso.get()
                        .load(coverUrl)
                        .into(mCoverPicture);
            }
        }

        // The profile is fetched only when it was not loaded before recreation, so restored field
        // text is kept.
        if (!profileLoaded) {
            // Example: first launch has profileLoaded false and fetches; after rotation with a
            // loaded profile it is true, so the fetch is skipped.
            loadProfile();
        }
    }

    /**
     * Hints come from the string provider at runtime rather than from layout resources, and every
     * input is tinted the same way.
     */
    private void setHints() {
        mFirstNameInput.setHint(stringProvider.getString("FirstName"));
        mLastNameInput.setHint(stringProvider.getString("LastName"));
        mJobTitleInput.setHint(stringProvider.getString("JobTitle"));
        mPhoneNumberInput.setHint(stringProvider.getString("PhoneNumberDataModel"));
        mExtNumberInput.setHint(stringProvider.getString("Ext"));
        mEmailInput.setHint(stringProvider.getString("Email"));

        ColorUtil.tintEditText(mFirstNameInput);
        ColorUtil.tintEditText(mLastNameInput);
        ColorUtil.tintEditText(mJobTitleInput);
        ColorUtil.tintEditText(mExtNumberInput);
        ColorUtil.tintEditText(mPhoneNumberInput);
        ColorUtil.tintEditText(mEmailInput);
    }

    @Override
    protected void onDestroy() {
        modelHandler.destroy();
        super.onDestroy();
    }

    private void loadProfile() {
        // The dialog is tagged "loading"; showProfile or onLoadError dismisses it by that tag.
        ProgressDialogFragment.newInstance(stringProvider.getString("PleaseWait"))
                .show(getSupportFragmentManager(), "loading");
        // Integer.parseInt throws on a null or non-numeric id, so employeeId must be a decimal
        // integer here; binding until DESTROY stops callbacks once the activity is destroyed.
        modelHandler.getProfile(Integer.parseInt(employeeId))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::showProfile, this::onLoadError);
    }

    @SuppressWarnings("unused")
    private void onLoadError(Throwable e) throws Exception {
        ProgressDialogFragment.dismissByTag(getSupportFragmentManager(), "loading");
        Toast.makeText(this, stringProvider.getString("FailLoadProfile"), Toast.LENGTH_SHORT).show();
        finish();
    }

    private void showProfile(UserProfileViewModel user) {
        // A result that arrives while the activity is closing is dropped and no fields are
        // touched.
        if (isFinishing()) {
            return;
        }

        // Taking the id from the server and setting profileLoaded means a later recreation
        // restores this state instead of fetching again.
        employeeId = String.valueOf(user.getId());
        profileLoaded = true;

        mFirstNameInput.setText(user.getFirstName());
        mLastNameInput.setText(user.getLastName());
        mJobTitleInput.setText(user.getJobTitle());
        mPhoneNumberInput.setText(user.getPhoneNumber());
        mEmailInput.setText(user.getEmail());

        pictureUrl = user.getPictureUrl();
        // The avatar goes through ViewUtils.loadAvatar with the full name, while the cover uses
        // Picasso directly.
        ViewUtils.loadAvatar(user.getFullName(), pictureUrl, mProfilePicture);

        coverUrl = user.getCoverUrl();
        // A null cover shows the default drawable, the same rule onCreate uses for a loaded
        // profile.
        if (coverUrl != null) {

            Picasso.get()
                    .load(coverUrl)
                    .into(mCoverPicture);
        } else {
            mCoverPicture.setImageResource(R.drawable.ic_default_group_cover);
        }
        ProgressDialogFragment.dismissByTag(getSupportFragmentManager(), "loading");
    }

    // STATE
    private static final String STATE_EMPLOYEE_ID= "employeeId";
    private static final String STATE_PICTURE_URL = "pictureUrl";
    private static final String STATE_COVER_URL = "coverUrl";
    private static final String STATE_PROFILE_LOADED = "profileLoaded";
    private static final String STATE_PROFILE_PICTURE_URI = "pickedProfilePictureUri";
    private static final String STATE_COVER_PICTURE_URI = "pickedCoverPictureUri";

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // These keys are read back in onCreate; the picked URIs are written only when set, so
        // getParcelable returns null for them otherwise.
        outState.putString(STATE_EMPLOYEE_ID, employeeId);
        outState.putString(STATE_PICTURE_URL, pictureUrl);
        outState.putString(STATE_COVER_URL, coverUrl);
        outState.putBoolean(STATE_PROFILE_LOADED, profileLoaded);

        if(pickedProfilePictureUri!=null){
            outState.putParcelable(STATE_PROFILE_PICTURE_URI, pickedProfilePictureUri);
        }

        if(pickedCoverPictureUri!=null){
            outState.putParcelable(STATE_COVER_PICTURE_URI, pickedCoverPictureUri);
        }

        // Workaround for Android bug 19917
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        // Pairs with imagePicker.init(savedInstanceState) in onCreate.
        imagePicker.saveState(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_textview, menu);

        // The item id comes from co.norrilin.android.R, while the menu layout comes from this
        // package's R.
        MenuItem saveMenuItem = menu.findItem(co.norrilin.android.R.id.action_textview);

        // The save action is shown as a TextView action view
        TextView textView = (TextView) MenuItemCompat
                .getActionView(saveMenuItem);
        textView.setText(stringProvider.getString("Save"));
        // The colour comes from Prefs with R.string.primary_color as fallback; Color.parseColor
        // throws IllegalArgumentException on a string it cannot parse.
        String  primaryColor = Prefs.getString("primaryColor", getString(R.string.primary_color));
        textView.setTextColor(Color.parseColor(primaryColor));
        // Because the action view has its own click listener, saving is started here and not in
        // onOptionsItemSelected.
        textView.setOnClickListener(this::onSaveClicked);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressWarnings("unused")
    private void onSaveClicked(View v) {
        saveProfile();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only Up is handled; finish drops any unsaved edits and picked images.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Steps: id check, field validation, clear focus, progress dialog, then the update call; the
     * order keeps the dialog from showing for input that will not be sent.
     */
    private void saveProfile() {
        // Basic validation
        if (employeeId == null) {

            Toast.makeText(this, stringProvider.getString("ProfileNotLoaded"), Toast.LENGTH_SHORT).show();
            return;
        }

        // If any field fails its validator, nothing is sent and no dialog is shown.
        if (!validation.validate()){
            return;
        }

        // Remove focus
        ViewUtils.clearFocus(this);

        // FragmentManager throws if show() is committed after state was saved; the exception is
        // swallowed so the save still goes ahead.
        try{
            ProgressDialogFragment.newInstance(stringProvider.getString("PleaseWait"))
                    .show(getSupportFragmentManager(), "loading");
        }catch(Exception e){
            // Failing to show the progress dialog is ignored
        }

        // Names and job title are trimmed, so "  Ana " is sent as "Ana"; extension, phone and
        // email are sent exactly as typed.
        modelHandler.updateProfile(mFirstNameInput.getText().toString().trim(),
                mLastNameInput.getText().toString().trim(),
                mJobTitleInput.getText().toString().trim(),
                mExtNumberInput.getText().toString(),
                mPhoneNumberInput.getText().toString(),
                mEmailInput.getText().toString(),
                pickedProfilePictureUri,
                pickedCoverPictureUri)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(this::onSaveSuccess, this::onSaveError);
    }

    @SuppressWarnings("unused")
    private void onSaveSuccess(Object o) throws Exception {
        ProgressDialogFragment.dismissByTag(getSupportFragmentManager(), "loading");
        onProfileSaved();
    }

    @SuppressWarnings("unused")
    private void onSaveError(Throwable error) throws Exception {
        ProgressDialogFragment.dismissByTag(getSupportFragmentManager(), "loading");
        showSaveError(error);
    }

    /**
     * Shows one generic toast for any error; the throwable does not change the message.
     */
    public void showSaveError(Throwable error) {
        Toast.makeText(this, stringProvider.getString("FailSavingProfile"), Toast.LENGTH_SHORT).show();
    }

    /**
     * The local broadcast lets receivers in this process refresh the profile, and RESULT_OK tells
     * the caller the save worked.
     */
    public void onProfileSaved() {
        // Notify profile is updated
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("co.norrilin.android.intent.action.PROFILE_UPDATED"));

        setResult(Activity.RESULT_OK);

        finish();
        Toast.makeText(this, stringProvider.getString("ProfileSaved"), Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.image_edit_profile_pic})
    void changePhotoClick() {
        // True marks the next picked image as the profile picture; onImageSelected reads this flag
        // to decide where the URI goes.
        Happy5Application.getInstance().setLoaded(true);
        PictureOptionsDialogFragment.ForActivity.newInstance(stringProvider.getString("ProfilePhoto"),
                0)
                .show(getSupportFragmentManager(), "profilePicture");
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.image_edit_cover_pic})
    void changeCoverPhotoClick() {
        // False marks the next picked image as the cover picture.
        Happy5Application.getInstance().setLoaded(false);
        PictureOptionsDialogFragment.ForActivity.newInstance(stringProvider.getString("CoverPhoto"),
                0)
                .show(getSupportFragmentManager(), "coverPicture");
    }

    @Override
    public void onPictureOptionChosen(int actionId, int requestId) {
        // Action 0 opens the camera and 1 opens the gallery; any other id is only logged.
        switch (actionId) {
            case 0:
                takePhoto();
                break;
            case 1:
                choosePhoto();
                break;
            default:
                AppLogger.Companion.d(TAG, String.format("Unknown picture action: %s", actionId));
        }
    }

    /**
     * EasyPermissions calls the method tagged with the same request code again once every
     * requested permission is granted, so choosePhoto resumes itself after the prompt.
     */
    @AfterPermissionGranted(100)
    private void choosePhoto() {
        // When runtime permissions are not needed, or both storage permissions are already held,
        // the picker opens at once.
        if(AppUtils.needsRuntimePermission() &&
                !EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            EasyPermissions.requestPermissions(this, stringProvider.getString("PermissionReadStorage"),
                    100,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            imagePicker.pickImage(0);
        }
    }

    /**
     * Same self-resume pattern as choosePhoto, with request code 200 and camera plus storage
     * permissions.
     */
    @AfterPermissionGranted(200)
    private void takePhoto() {
        if (AppUtils.needsRuntimePermission()
            && !EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {

            EasyPermissions.requestPermissions(this, stringProvider.getString("PermissionCamera"),  200,
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);

        } else {
            imagePicker.takePhoto(0, true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The picker consumes results for its own requests; anything else goes to the superclass.
        boolean handled = imagePicker.onActivityResult(requestCode, resultCode, intent);
        if (!handled) {
            super.onActivityResult(requestCode, resultCode, intent);
        }

    }

    @Override
    public void onImageSelected(Uri selectedPhotoUri, int requestCode) {
        // The flag set by the click handler picks the target; the avatar is cropped to a circle
        // and the cover is not. Only the URI is kept here, and it is sent when saving.
        if (Happy5Application.getInstance().isLoaded())
        {
            pickedProfilePictureUri = selectedPhotoUri;

            Picasso.get()
                    .load(selectedPhotoUri)
                    .transform(new CropCircleTransformation())
                    .into(mProfilePicture);
        }
        else
        {
            pickedCoverPictureUri = selectedPhotoUri;

            Picasso.get()
                    .load(selectedPhotoUri)
                    .into(mCoverPicture);
        }

    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        //ignore
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Once a permission is permanently denied the system prompt no longer appears, so the app
        // settings screen is offered instead; an ordinary denial does nothing.
        if(EasyPermissions.somePermissionPermanentlyDenied(this, perms)){
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets EasyPermissions call onPermissionsGranted, onPermissionsDenied and the
        // annotated methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
