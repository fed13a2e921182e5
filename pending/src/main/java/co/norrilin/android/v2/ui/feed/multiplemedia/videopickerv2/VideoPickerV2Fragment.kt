package co.norrilin.android.v2.ui.feed.multiplemedia.videopickerv2

import android.net.Uri
import android.os.Bundle
import android.view.View
import co.norrilin.android.databinding.V2FragmentVideoPickerBinding
import co.norrilin.android.event.TakeVideoEvent
import co.norrilin.android.util.RxBus
import co.norrilin.android.v2.data.item.GroupItem
import co.norrilin.android.v2.ui.base.BaseFragment
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.feed.composer.PostComposerV2Activity
import co.norrilin.android.v2.ui.feed.multiplemedia.picturepickerv2.PicturePickerV2Navigator
import co.norrilin.android.v2.ui.feed.multiplemedia.picturepickerv2.PicturePickerV2ViewModel
import co.norrilin.culture.pegadaian.R
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult
import java.io.File
import javax.inject.Inject

/**
 * Records a video with the camera: the first tap starts recording, the next stops it. The video
 * goes back to the composer that opened the picker, or to a new composer for the group.
 */
class VideoPickerV2Fragment : BaseFragment(), PicturePickerV2Navigator {

    @Inject
    lateinit var viewModel: PicturePickerV2ViewModel

    override fun getBaseViewModel(): BaseViewModel<*> = viewModel

    override fun getLayoutId() = R.layout.v2_fragment_video_picker

    private val camera get() = (viewDataBinding as V2FragmentVideoPickerBinding).camera

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        camera.addCameraListener(object : CameraListener() {
            override fun onVideoTaken(result: VideoResult) {
                val video = Uri.fromFile(result.file)
                if (arguments?.getBoolean("is_from_post_composer") == true) {
                    RxBus.getInstance().send(TakeVideoEvent(video))
                } else {
                    val groupItem = arguments?.getParcelable<GroupItem>("groupItem")
                    startActivity(PostComposerV2Activity.createIntent(requireContext(), null, groupItem?.id,
                        groupItem?.name, groupItem?.type, null, null, false,
                        arguments?.getBoolean("is_admin") ?: false, isGroup = true, videoUri = video))
                }
                activity?.finish()
            }
        })
    }

    /**
     * The camera is opened while this page is shown and closed when another page is.
     */
    override fun setUserVisibleHint(visible: Boolean) {
        super.setUserVisibleHint(visible)
        if (view == null) return
        if (visible) camera.setLifecycleOwner(viewLifecycleOwner) else camera.close()
    }

    override fun startCamera() {
        if (camera.isTakingVideo) {
            camera.stopVideo()
        } else {
            camera.takeVideo(File(requireContext().filesDir, "VID_" + System.currentTimeMillis() + ".mp4"))
        }
    }

    override fun switchCamera() {
        if (!camera.isTakingVideo) camera.toggleFacing()
    }

    companion object {
        fun newInstance(groupItem: GroupItem?, isAdmin: Boolean, isFromPostComposer: Boolean): VideoPickerV2Fragment {
            val args = Bundle()
            args.putParcelable("groupItem", groupItem)
            args.putBoolean("is_admin", isAdmin)
            args.putBoolean("is_from_post_composer", isFromPostComposer)
            val fragment = VideoPickerV2Fragment()
            fragment.arguments = args
            return fragment
        }
    }
}
