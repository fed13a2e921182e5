/*
 * Lets the user edit their profile. It loads the profile through the injected view model, checks
 * the first-name field before saving, and lets the user take or pick new profile and cover
 * pictures. A picture request starts at a navigator callback and opens an options dialog. It then
 * launches the camera or gallery with the dialog id as the request code, and then a crop screen
 * whose result lands in the view model's avatar or cover URI. The photoPath and cropTarget fields
 * carry state across these separate activity results.
 */
package co.norrilin.android.v2.ui.user.editprofile

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.Menu
import android.widget.TextView
import androidx.core.content.FileProvider
import co.norrilin.android.BR
import co.norrilin.android.R
import co.norrilin.android.databinding.V2ActivityEditProfileBinding
import co.norrilin.android.ui.PictureOptionsDialogFragment
import co.norrilin.android.ui.widget.pager.ScrollableFragmentListener
import co.norrilin.android.ui.widget.pager.ScrollableListener
import co.norrilin.android.util.AppUtils
import co.norrilin.android.util.Prefs
import co.norrilin.android.v2.ui.base.BaseActivity
import com.crashlytics.android.Crashlytics
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.v2_activity_edit_profile.*
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import uudashr.labs.android.common.validation.Validation
import uudashr.labs.android.common.validation.validators.Validators

/**
 * Implements the dialog callback and the navigator so that both the options dialog and the view
 * model can call back into this screen.
 */
class EditProfileActivity : BaseActivity<V2ActivityEditProfileBinding, EditProfileViewModel>(),
    PictureOptionsDialogFragment.Callback, ScrollableFragmentListener, EditProfileNavigator {

    companion object {
        /**
         * The intent carries no extras, because onCreate loads the profile by itself.
         */
        fun createIntent(context: Context) = Intent(context, EditProfileActivity::class.java)
    }

    override val layoutId = co.norrilin.culture.pegadaian.R.layout.v2_activity_edit_profile
    override val bindingVariableId = BR.viewModel
    @Inject
    override lateinit var viewModel: EditProfileViewModel

    /**
     * Built in onCreate and checked by the Save action. Only the first-name field is registered,
     * so other fields are saved without checks.
     */
    private lateinit var validation: Validation
    /**
     * Absolute path of the camera output file. It is set by takePhoto and cleared by choosePhoto
     * and after a camera result goes to cropping, which lets onActivityResult tell a camera shot
     * from a gallery pick.
     */
    private var photoPath: String? = null
    // 2 = profile picture, 3 = cover picture
    private var cropTarget: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before loadProfile so that navigator calls from the view model can reach this
        // activity.
        viewModel.setNavigator(this)

        validation = Validation().also {
            // An empty first name fails with this message and blocks saving.
            it.addField(etFirstName).addValidator(Validators.notEmpty(stringProvider.getString("Shouldn't be empty")))
        }

        setUpToolbar(getString(co.norrilin.culture.pegadaian.R.string.edit_profile), true)

        viewModel.loadProfile()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(co.norrilin.culture.pegadaian.R.menu.menu_textview, menu)
        (menu?.findItem(R.id.action_textview)?.actionView as TextView).let {
            it.text = stringProvider.getString("Save")
            // The colour comes from the stored primaryColor preference and falls back to the
            // primary_color resource. parseColor expects text such as "#RRGGBB".
            it.setTextColor(
                Color.parseColor(
                    Prefs.getString(
                        "primaryColor",
                        getString(co.norrilin.culture.pegadaian.R.string.primary_color)
                    )
                )
            )
            it.setOnClickListener {
                hideKeyboard()
                // The keyboard is hidden first, and the profile is saved only if every registered
                // validator passes.
                if (validation.validate()) viewModel.saveProfile()
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun showProfilePhotoOptions() {
        // Dialog id 0 becomes the request code, so the picture returns to the profile branch of
        // onActivityResult.
        PictureOptionsDialogFragment.ForActivity.newInstance(
            stringProvider.getString("Profile Photo"),
            0
        ).show(supportFragmentManager, "profilePicture")
    }

    override fun onPictureOptionChosen(position: Int, dialogId: Int) {
        // Position 0 opens the camera and 1 the gallery; any other position is ignored. The dialog
        // id passes straight through as the request code.
        when (position) {
            0 -> takePhoto(dialogId)
            1 -> choosePhoto(dialogId)
        }
    }

    @AfterPermissionGranted(100)
    private fun choosePhoto(dialogId: Int) {
        // Permissions are requested only when AppUtils reports that runtime permission is needed
        // and they are not all held. After a request, this call returns without opening the
        // picker.
        if (AppUtils.needsRuntimePermission() && !EasyPermissions.hasPermissions(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            EasyPermissions.requestPermissions(
                this,
                stringProvider.getString("Media permissions are needed write to read storage."),
                100,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            // Asks for an openable image of any type that is already on the device.
            val i = Intent(Intent.ACTION_GET_CONTENT).also {
                it.type = "image/*"
                it.addCategory(Intent.CATEGORY_OPENABLE)
                it.putExtra(Intent.EXTRA_LOCAL_ONLY,true)
            }
            // Clears a path left by an earlier camera launch, so the result handler reads
            // data.data instead.
            photoPath = null
            startActivityForResult(i, dialogId)
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The US locale keeps the timestamp in ASCII digits whatever the device language.
        // createTempFile adds a generated number after the prefix, so shots taken in the same
        // second do not collide.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        // The shared public Pictures directory is why storage write permission is requested along
        // with the camera.
        val storageDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(imageFileName, ".jpg",storageDir)
    }

    @AfterPermissionGranted(200)
    private fun takePhoto(dialogId: Int) {
        if (AppUtils.needsRuntimePermission() && !EasyPermissions.hasPermissions(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            EasyPermissions.requestPermissions(
                this,
                stringProvider.getString("Camera permissions are needed to take picture."),
                200,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        } else {
            // The path is stored before the camera launches so the result handler can find the
            // photo. If the file cannot be created, the error is logged and no camera opens.
            val photoFile: File = try{
                createImageFile().also { photoPath = it.absolutePath }
            } catch (e: IOException) {
                Crashlytics.logException(e)
                return
            }
            val i = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                i.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                val photoURI = FileProvider.getUriForFile(this,"co.norrilin.culture.pegadaian.fileProvider",photoFile)
                i.putExtra(MediaStore.EXTRA_OUTPUT,photoURI)
            } else {
                i.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(photoFile))
            }
            i.putExtra("android.intent.extras.CAMERA_FACING", 1)
            startActivityForResult(i, dialogId)
        }
    }

    /**
     * Request codes 0 and 1 carry camera or gallery results for the profile and cover pictures,
     * and the crop library's code carries the cropped image back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            0 -> {
                if (resultCode == RESULT_OK) {
                    cropTarget = 2
                    // A stored camera path wins over the returned intent, since the camera writes
                    // its image to EXTRA_OUTPUT.
                    if(photoPath != null){
                        val uri = Uri.fromFile(File(photoPath))
                        // A 100:100 ratio forces a square avatar crop.
                        CropImage.activity(uri)
                            .setAspectRatio(100,100)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .start(this)
                        // Cleared so that a later gallery pick is not taken for this photo.
                        photoPath = null
                    } else if(data != null){
                        CropImage.activity(data.data)
                            .setAspectRatio(100,100)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .start(this)
                    }
                }
            }

            1 -> {
                if (resultCode == RESULT_OK) {
                    cropTarget = 3
                    if(photoPath != null){
                        val uri = Uri.fromFile(File(photoPath))
                        // A 333:200 ratio gives a wide cover crop, for example 666x400.
                        CropImage.activity(uri)
                            .setAspectRatio(333,200)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .start(this)
                        photoPath = null
                    }
                    else if(data != null){
                        CropImage.activity(data.data)
                            .setAspectRatio(333,200)
                            .setCropShape(CropImageView.CropShape.RECTANGLE)
                            .start(this)
                    }
                }
            }

            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                val result = CropImage.getActivityResult(data)
                // Only a successful crop updates the view model. The cropTarget set when cropping
                // began decides between avatarUri and coverUri, and a cancelled crop leaves both
                // unchanged.
                if (resultCode == RESULT_OK) {
                    if (cropTarget == 2) viewModel.avatarUri.set(result.uri)
                    else if (cropTarget == 3) viewModel.coverUri.set(result.uri)
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun showCoverPhotoOptions() {
        // Dialog id 1 sends the result to the cover branch of onActivityResult.
        PictureOptionsDialogFragment.ForActivity.newInstance(
            stringProvider.getString("Cover Photo"),
            1
        ).show(supportFragmentManager, "coverPicture")
    }

    /**
     * Both scrollable callbacks are required by ScrollableFragmentListener and do nothing here.
     */
    override fun onScrollableDetached(scrollableView: ScrollableListener, index: Int) {
    }

    override fun onScrollableAttached(scrollableView: ScrollableListener, index: Int) {
    }
}
