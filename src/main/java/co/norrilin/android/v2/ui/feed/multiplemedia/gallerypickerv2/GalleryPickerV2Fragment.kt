/*
 * Shows a gallery grid and a preview: picking an image decodes it, scales it so its longer side is
 * 1280 px and shows it in a cropper, while picking anything else loops it in a video view. When
 * the user switches images, the crop matrix and cropped bitmap of the previous one are saved under
 * its path, so returning restores the crop and confirming uses the edit. confirmSelection sends a
 * video to trimming, whose result arrives in onActivityResult under request 9821. For images it
 * writes each edited crop as a JPEG and hands the paths to the post composer, either directly or
 * over RxBus. The view model supplies pages of items, more are loaded when the grid reaches the
 * bottom, and the fragment serves as its navigator for grid, rotation, select-all and limit-dialog
 * actions.
 */
package co.norrilin.android.v2.ui.feed.multiplemedia.gallerypickerv2

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.norrilin.android.R
import co.norrilin.android.databinding.V2FragmentGalleryPickerBinding
import co.norrilin.android.event.TakeVideoEvent
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.ui.util.FileUtil
import co.norrilin.android.ui.video.TrimVideoActivity
import co.norrilin.android.util.RxBus
import co.norrilin.android.v2.data.event.SelectMultipleMediaEvent
import co.norrilin.android.v2.data.item.GroupItem
import co.norrilin.android.v2.ui.base.BaseFragment
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.feed.composer.PostComposerV2Activity
import co.norrilin.android.v2.util.ViewUtils
import co.norrilin.android.v2.widget.GridSpacingItemDecoration

import com.fenchtose.nocropper.CropMatrix
import com.fenchtose.nocropper.CropperView

import kotlinx.android.synthetic.main.v2_fragment_gallery_picker.*

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class GalleryPickerV2Fragment : BaseFragment(), GalleryPickerV2Adapter.Callback, GalleryPickerV2Navigator {
    override fun getBaseViewModel(): BaseViewModel<*> = viewModel
    override fun getLayoutId(): Int {
        return R.layout.v2_fragment_gallery_picker
    }

    /**
     * Always returns 1; nothing in this class reads it.
     */
    fun getFragmentType(): Int {
        return 1
    }

    /**
     * Chooses which centering the next toggleGrid applies; since it starts false, the first toggle
     * fits the image to center.
     */
    private var gridVisible = false
    /**
     * The downscaled, possibly rotated bitmap now in the cropper; null if nothing is loaded or the
     * last decode failed.
     */
    private var bitmap: Bitmap? = null
    /**
     * Reset to zero by every loadImage and increased by one for each quarter turn.
     */
    private var rotationCount = 0
    @Inject
    lateinit var viewModel: GalleryPickerV2ViewModel
    @Inject
    lateinit var gridLayoutManager: GridLayoutManager
    @Inject
    lateinit var adapter: GalleryPickerV2Adapter
    private var videoUri: Uri? = null
    private lateinit var provider: StringProvider
    private lateinit var alertDialog: AlertDialog
    /**
     * Playback position saved by pauseVideo; it stays 0 until the first pause, so resumeVideo
     * restarts from the beginning.
     */
    private var videoPosition = 0
    /**
     * Path of the image in the cropper and the key its crop is saved under on the next switch;
     * null after a failed decode, so nothing is saved then.
     */
    private var currentPath: String? = null
    private val cropMatrices = HashMap<String, CropMatrix>()
    /**
     * Cropped results per path; a path with no entry or a null entry is passed on unchanged when
     * confirming.
     */
    private val bitmaps = HashMap<String, Bitmap?>()

    companion object {
        // The three argument keys are read back in confirmSelection and onActivityResult.
        fun newInstance(groupItem: GroupItem?, isAdmin: Boolean, isFromPostComposer : Boolean): GalleryPickerV2Fragment {
            val args = Bundle()
            args.putParcelable("groupItem", groupItem)
            args.putBoolean("is_admin", isAdmin)
            args.putBoolean("is_from_post_composer", isFromPostComposer)
            val fragment = GalleryPickerV2Fragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        adapter.setCallback(this)
        // provider must be set before createAlertDialog, which builds its texts from it.
        provider = StringProvider.getInstance()
        createAlertDialog()
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        crop_image.setMakeSquare(false)
        setupRecyclerView()
        observeViewModel()
        prepareCropImageView()
    }

    private fun prepareCropImageView() {
        crop_image.setDebug(true)
        crop_image.setGridCallback(object : CropperView.GridCallback{
            override fun onGestureStarted(): Boolean {
                return true
            }

            override fun onGestureCompleted(): Boolean {
                return false
            }
        })
    }

    private fun setupRecyclerView() {
        rvGallery.layoutManager = gridLayoutManager
        // Spacing is laid out for four columns with 4 dp gaps.
        rvGallery.addItemDecoration(GridSpacingItemDecoration(4, ViewUtils.dpToPx(4), true))
        rvGallery.adapter = adapter
        (viewDataBinding as V2FragmentGalleryPickerBinding?)?.rvGallery?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // canScrollVertically(1) is false at the bottom; this fires on every scroll-state
                // change there, so loadMore may be called more than once.
                if (!recyclerView.canScrollVertically(1)) {
                    viewModel.loadMore()
                }
            }

        })
    }

    private fun playVideo(uri: Uri) {
        if (video_view.isPlaying) {
            video_view.stopPlayback()
        }
        video_view.setVideoURI(uri)
        video_view.requestFocus()
        video_view.start()

        // Looping is switched on once the player is prepared, so the preview repeats until another
        // item is picked.
        video_view.setOnPreparedListener(MediaPlayer.OnPreparedListener { mediaPlayer ->
            mediaPlayer.isLooping = true
        })
    }

    fun pauseVideo() {
        if (video_view.isPlaying) {
            videoPosition = video_view.currentPosition
            video_view.pause()
        }
    }

    fun resumeVideo() {
        // Seeks to the saved position even if pauseVideo never ran, which is position 0.
        video_view.seekTo(videoPosition)
        video_view.start()
    }

    private fun observeViewModel() {
        viewModel.itemsLiveData.observe(viewLifecycleOwner, Observer { galleryItems ->
                if (galleryItems!= null)
                viewModel.addItems(galleryItems)
        })
    }

    override fun onMediaSelected(path: String, uri: Uri) {
        if (FileUtil.isImage(path)) {
            viewModel.loading.set(true)
            // Before the new image replaces it, the current image's cropped bitmap and crop matrix
            // are stored under its path.
            currentPath?.let {
                bitmaps[it] = crop_image?.croppedBitmap?.bitmap
                crop_image.cropMatrix.also { mx ->
                    cropMatrices[it] = mx
                }
            }
            loadImage(path)
        } else {
            // Any non-image is treated as video; its uri is kept for the trim step in
            // confirmSelection.
            viewModel.loading.set(false)
            videoUri = uri
            playVideo(uri)
        }
    }

    override fun toggleGrid() {
        if (gridVisible) {
            crop_image.cropToCenter()
        } else {
            crop_image.fitToCenter()
        }
        gridVisible = !gridVisible
    }

    private fun loadImage(path: String) {
        currentPath = path
        // decodeFile gives null for unreadable files; state is then cleared so no crop is saved
        // under this path.
        bitmap = BitmapFactory.decodeFile(path)
        if (bitmap == null) {
            currentPath = null
            viewModel.loading.set(false)
            return
        }
        rotationCount = 0

        // scale the bitmap so that its longer side is maxImageSize pixels
        val maxImageSize = 1280
        val width = bitmap?.width ?: 0
        val height = bitmap?.height ?: 0

        // Example: 4000x3000 gives a ratio of 3.125 and a 1280x960 result; 640x480 gives 0.5 and
        // is scaled up to the same 1280x960.
        val ratio = Math.max(width, height).toFloat() / maxImageSize
        val maxZoom = 2.0F
        // Max zoom depends on the view width, for example 1080 * 2 / 1280 = 1.6875. If the view is
        // not laid out yet (width 0), this is deferred to the first pre-draw, and the listener
        // removes itself so it runs once.
        if (crop_image.width != 0) {
            crop_image.setMaxZoom(crop_image.width * maxZoom / maxImageSize)
        } else {
            crop_image.viewTreeObserver.addOnPreDrawListener(
                    object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            crop_image.viewTreeObserver.removeOnPreDrawListener(this)
                            crop_image.setMaxZoom(crop_image.width * maxZoom / maxImageSize)
                            return true
                        }
                    }
            )
        }

        bitmap = Bitmap.createScaledBitmap(bitmap!!, ((bitmap?.width ?: 0) / ratio).toInt(), ((bitmap?.height ?: 0) / ratio).toInt(), true)
        crop_image.setImageBitmap(bitmap)
        // A crop saved earlier for this path is reapplied 30 ms later instead of at once, after
        // the new bitmap has been set.
        cropMatrices[path]?.also {
            Handler().postDelayed({
                crop_image.setCropMatrix(it, true)
            }, 30)
        }
    }

    fun confirmSelection() {
        // With nothing selected, confirming does nothing.
        if (adapter.selectedPaths.size > 0) {
            val isAdmin = arguments?.getBoolean("is_admin") ?: false
            // The video or image branch depends only on the adapter's current path, not on each
            // selected item.
            val isVideo = FileUtil.isVideo(adapter.currentPath)

            if (isVideo) {
                // Needs the uri kept by onMediaSelected; if it is null, nothing happens.
                videoUri?.let {
                    startActivityForResult(TrimVideoActivity.createIntent(context,
                            context?.let { ctx -> FileUtil.getPathFromUri(ctx, it) }, isAdmin), 9821)
                }
            } else {
                showProgressDialog()
                // The visible image is only saved when the user switches away, so its crop is
                // captured here.
                currentPath?.let {
                    bitmaps[it] = crop_image.croppedBitmap.bitmap
                }

                val groupItem = arguments?.getParcelable<GroupItem>("groupItem")
                val isFromPostComposer = arguments?.getBoolean("is_from_post_composer")
                val paths =  ArrayList<String>()
                // Output keeps selection order. Each edited bitmap is written as a JPEG at quality
                // 50 to Pictures/SampleApp, named from a second-resolution timestamp plus the
                // index, so names written in the same second differ.
                for (i in adapter.selectedPaths.indices) {
                    var out: OutputStream? = null
                    try {
                        val path = adapter.selectedPaths[i]
                        val bitmap = bitmaps[path]
                        if (bitmap == null) {
                            paths.add(path)
                            continue
                        }
                        val pictures = Environment
                                .getExternalStoragePublicDirectory(
                                        Environment.DIRECTORY_PICTURES)
                        val storageDir = File(pictures, "SampleApp")
                        storageDir.mkdirs()
                        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss",
                                Locale.getDefault()).format(Date())

                        val imageFileName = "IMG_" + timeStamp + i + ".jpg"
                        val imageFile = File(storageDir, imageFileName)
                        out = BufferedOutputStream(FileOutputStream(imageFile))
                        // A failed compress is turned into an IOException, so the catch falls back
                        // to the original path.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)) throw IOException()
                        out.close()
                        paths.add(imageFile.absolutePath)
                    } catch (e: IOException) {
                        paths.add(adapter.selectedPaths[i])
                    } finally {
                        // Also closes the stream on the failure paths; errors while closing are
                        // ignored.
                        try { out?.close() } catch (e: IOException) { }
                    }
                }
                dismissProgressDialog()

                // A nullable Boolean is compared with true, so a missing argument takes the
                // composer-launch branch.
                if (isFromPostComposer == true) {
                    RxBus.getInstance().send(SelectMultipleMediaEvent(paths))
                    baseActivity?.finish()
                } else {
                    baseActivity?.run {
                        startActivity(PostComposerV2Activity.createIntent(this, null,
                                groupItem?.id, groupItem?.name, groupItem?.type, null, null, true,
                                isAdmin, isGroup = true, imagePath = paths, videoUri = null))
                    }
                }
            }
        }
    }

    /**
     * alertDialog is only assigned when baseActivity exists; showAlertDialog depends on it being
     * set.
     */
    fun createAlertDialog() {
        baseActivity?.let {
            alertDialog = ViewUtils.createDialog(it,
                    provider.getString("Cannot Attach Up"),
                    provider.getString("You can attach up to 5 photos or video"),
                    false, provider.getString("OK"))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results from the trim screen started in confirmSelection are handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 9821) {
            val isFromPostComposer = arguments?.getBoolean("is_from_post_composer")
            val groupItem = arguments?.getParcelable<GroupItem>("groupItem")
            val isAdmin = arguments?.getBoolean("is_admin")
            
            if (isFromPostComposer == true) {
                // The trimmed video's uri goes back over the bus, then the host closes.
                RxBus.getInstance().send(data?.data?.let { TakeVideoEvent(it) })
                baseActivity?.finish()
            } else {
                // Otherwise a composer for the group is opened with the trimmed video's uri, and
                // the host closes.
                val intent = if (data != null) {
                    baseActivity?.run { PostComposerV2Activity.createIntent(this, null,
                            groupItem?.id, groupItem?.name, groupItem?.type, null, null, false,
                            isAdmin ?: false, isGroup = true, videoUri = data.data) }
                } else {
                    null
                }
                startActivity(intent)
                baseActivity?.finish()
            }
        }
    }

    override fun showAlertDialog() {
        // Checking first keeps repeated limit hits from showing the dialog again while it is open.
        if (!alertDialog.isShowing) alertDialog.show()
    }

    override fun rotateImage() {
        rotateCurrentImage()
    }

    private fun rotateCurrentImage() {
        // With no image loaded, rotation is ignored.
        if (bitmap == null) {
            return
        }
        // Each call rotates the current bitmap another 90 degrees and replaces the cropper's
        // image; the saved crop matrix is not changed.
        bitmap = bitmap?.run {
            rotateBitmap(this, 90f)
        }
        crop_image.setImageBitmap(bitmap)
        rotationCount++
    }

    /**
     * Rotates the whole bitmap with filtering into a new bitmap; at 90 degrees, width and height
     * swap.
     */
    fun rotateBitmap(original: Bitmap, desiredAngle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(desiredAngle)
        return Bitmap.createBitmap(original, 0, 0, original.width, original.height, matrix, true)
    }

    override fun toggleSelectAll() {
        // Flips includeSubfolders and gives the new value to the adapter, with whether the current
        // item is a video. The adapter gets a runnable that reopens the current directory.
        viewModel.includeSubfolders.set(!viewModel.includeSubfolders.get())
        adapter.selectAll(viewModel.includeSubfolders.get(), FileUtil.isVideo(adapter.currentPath), Runnable {
            viewModel.openDirectory(viewModel.directoryName)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
