package co.norrilin.android.v2.ui.feed.multiplemedia.picturepickerv2

import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import co.norrilin.android.event.TakePictureEvent
import co.norrilin.android.util.RxBus
import co.norrilin.android.util.SaveBitmapToFile
import co.norrilin.android.v2.data.item.GroupItem
import co.norrilin.android.v2.ui.base.BaseFragment
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.feed.composer.PostComposerV2Activity
import co.norrilin.android.v2.util.AppLogger
import co.norrilin.culture.pegadaian.R
import com.otaliastudios.cameraview.BitmapCallback
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import kotlinx.android.synthetic.main.v2_fragment_picture_picker.*
import java.io.File
import javax.inject.Inject

class PicturePickerV2Fragment : BaseFragment(), PicturePickerV2Navigator {

    @Inject
    lateinit var viewModel: PicturePickerV2ViewModel


    override fun getBaseViewModel(): BaseViewModel<*> {
        return viewModel
    }

    /**
     * viewModel is lateinit and must be assigned before onCreate, or reading it here throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        camera.addCameraListener(object: CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                super.onPictureTaken(result)
                // These keys must match those written in newInstance. With no arguments, all three
                // values are null.
                val groupItem = arguments?.getParcelable<GroupItem>("groupItem")
                val isAdmin = arguments?.getBoolean("is_admin")
                val isFromPostComposerV2 = arguments?.getBoolean("is_from_post_composer")

                result.toBitmap(object : BitmapCallback {
                    override fun onBitmapReady(bitmap: Bitmap?) {
                        // A null bitmap ends the flow here, and nothing is saved or sent.
                        if (bitmap != null) {
                            // Returns null only to fit the Void? callback type. A null file skips
                            // the scan and everything after it.
                            val onFinish: (file: File?) -> Void? = { file ->
                                if (file != null) {
                                    // The file is scanned first so the media store has a content
                                    // uri for it before it is handed on.
                                    MediaScannerConnection.scanFile(this@PicturePickerV2Fragment.getBaseActivity(),
                                        arrayOf(file.getAbsolutePath()), null
                                    ) { path, uri ->
                                        this@PicturePickerV2Fragment.getBaseActivity()?.runOnUiThread {
                                            // When opened from the composer, the scanned uri goes
                                            // back over RxBus and this activity closes. Otherwise
                                            // a new composer opens with the saved file path.
                                            if (isFromPostComposerV2 == true) {
                                                val event = TakePictureEvent(uri)
                                                val bus = RxBus.getInstance()
                                                bus.send(event)
                                                this@PicturePickerV2Fragment.getBaseActivity()?.finish()
                                            } else {
                                                this@PicturePickerV2Fragment.getBaseActivity()?.let {
                                                    this@PicturePickerV2Fragment.startActivity(
                                                        PostComposerV2Activity.createIntent(
                                                            it,
                                                            null,
                                                            groupItem?.id,
                                                            groupItem?.name,
                                                            groupItem?.type,
                                                            null,
                                                            null,
                                                            isAdmin ?: false,
                                                            false,
                                                            false,
                                                            true,
                                                            "",
                                                            arrayListOf(),
                                                            arrayListOf(),
                                                            arrayListOf(
                                                                file.getAbsolutePath()
                                                            ) as java.util.ArrayList<String>,
                                                            null
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                                null
                            }
                            SaveBitmapToFile.create(
                                bitmap,
                                { onFinish(it) }
                            )
                                .execute()
                        }
                    }
                })
            }
        })
    }

    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        // viewLifecycleOwner throws when the view does not exist yet, which happens if this hint
        // arrives before the view is created. The catch covers that call.
        try {
            if (visible) {
                // While visible, the camera follows the view lifecycle. When hidden, it is closed
                // explicitly.
                camera.setLifecycleOwner(viewLifecycleOwner)
            } else {
                camera.close()
            }
        } catch (e: Exception) {
        }
    }

    override fun startCamera() {
        if (camera.isTakingPicture)
            return
        camera.takePicture()
    }

    override fun switchCamera() {
        if (camera.isTakingPicture || camera.isTakingVideo)
            return
        when (camera.toggleFacing()) {
            Facing.BACK -> {
                AppLogger.debug(
                    TAG, "Switched to front camera!"
                )
            }
            Facing.FRONT -> {
                AppLogger.debug(
                    TAG, "Switched to back camera!"
                )
            }
        }
    }

    fun getPageType(): Int {
        return 1
    }

    @LayoutRes
    override fun getLayoutId(): Int {
        return R.layout.v2_fragment_picture_picker
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val TAG = "PicturePickerV2Fragment"
        private var cameraVisible = false
        fun isCameraVisible(): Boolean {
            return cameraVisible
        }

        /**
         * Stores the values that onPictureTaken reads back, so the keys here and there must stay
         * identical.
         */
        fun newInstance(

            groupItem: GroupItem?, isAdmin: Boolean, isFromPostComposerV2: Boolean
        ): PicturePickerV2Fragment {
            val args = Bundle()

            args.putParcelable("groupItem", groupItem)
            args.putBoolean("is_admin", isAdmin)
            args.putBoolean(
                "is_from_post_composer", isFromPostComposerV2
            )

            val fragment = PicturePickerV2Fragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
