/*
 * Lets the user crop and rotate an image passed in by URI or file path, then saves the crop and
 * returns its media URI to the caller. onCreate reads the extras and, once layout is done, loads
 * the image asynchronously, or closes if neither extra is present. The crop menu action checks
 * storage permission and requests the cropped bitmap asynchronously. The completion listener saves
 * that bitmap to a file, and scanFile registers the file with the media scanner before setting
 * RESULT_OK with the scanned URI and finishing. Permission results are routed through
 * EasyPermissions, which reruns cropImage after a grant under request code 100.
 */
package co.norrilin.android.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.util.SaveBitmapToFile
import co.norrilin.android.v2.util.AppLogger
import co.norrilin.culture.pegadaian.R
import com.theartofdev.edmodo.cropper.CropImageView
import java.io.File
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import uudashr.labs.android.common.util.ViewUtils

class CropImageActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    companion object {

        private val tag: String = CropImageActivity::class.java.simpleName
    }

    private var cropImageView: CropImageView? = null
    /**
     * Last applied rotation in degrees, kept in step with the view so each tap adds a quarter
     * turn.
     */
    private var rotation: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crop_image)

        setupToolbar()

        cropImageView = findViewById(R.id.crop_image)

        // The URI extra takes precedence over the path extra when both are set.
        val imageUri = intent.getParcelableExtra<Uri>("imageUri")
        val imagePath = intent.getStringExtra("imagePath")
        val fixRatio = intent.getBooleanExtra("fixRatio", false)

        cropImageView?.setFixedAspectRatio(fixRatio)
        // Runs after getCroppedImageAsync. A null result or bitmap saves nothing, and the activity
        // stays open.
        cropImageView?.setOnCropImageCompleteListener { _, result ->
            result?.bitmap?.let {
                SaveBitmapToFile.create(it) { path -> scanFile(path) }.execute()
            }
        }

        ViewUtils.runAfterLayout(findViewById(android.R.id.content), Runnable {
            when {
                imageUri != null -> cropImageView?.setImageUriAsync(imageUri)
                imagePath != null -> cropImageView?.setImageUriAsync(
                    Uri.fromFile(File(imagePath))
                )
                else -> finish()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.crop_image, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        when (id) {
            android.R.id.home -> {
                finish()
                return true
            }

            co.norrilin.android.R.id.action_crop -> {
                cropImage()
                return true
            }

            co.norrilin.android.R.id.action_rotate -> {
                rotateImage()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun rotateImage() {
        // Skips rotation while the view yields no cropped image.
        if (cropImageView?.croppedImage == null) return

        // Wraps at a full turn: from 270 the next value is (270 + 90) % 360 = 0.
        cropImageView?.rotatedDegrees = (rotation + 90) % 360
        rotation = cropImageView?.rotatedDegrees ?: 0
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // Only a permanently denied permission opens the app settings dialog; an ordinary denial
        // is left for the next crop tap to request again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls the callbacks in this class and, on a
        // grant, the method annotated with request code 100.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Do nothing
    }

    /**
     * The annotation lets EasyPermissions call this again once request 100 is granted, so the crop
     * resumes without a second tap.
     */
    @AfterPermissionGranted(100)
    private fun cropImage() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE))
            cropImageView?.getCroppedImageAsync()
        else
            EasyPermissions.requestPermissions(
                this,
                StringProvider.getInstance().getString("Media permissions are needed write to external storage"),
                100,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
    }

    private fun scanFile(file: File?) {
        file?.let {
            MediaScannerConnection.scanFile(
                this, arrayOf(it.absolutePath), null
            ) { path, uri ->
                AppLogger.log(tag, String.format("Path %s", path))
                AppLogger.log(tag, String.format("Uri %s", uri))

                // The scan completion callback can arrive off the main thread, so the broadcast,
                // the result and finish are posted to the UI thread.
                runOnUiThread {
                    sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri
                        )
                    )
                    setResult(Activity.RESULT_OK, Intent().apply {
                        setData(uri)
                    })
                    finish()
                }
            }
        } ?: run {
            Toast.makeText(
                this,
                StringProvider.getInstance().getString("Something Went Wrong"),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
