/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plugin (not available for
 * Kotlin 2.x) generated for layout v2_fragment_gallery_picker; only the views the code uses.
 */
package kotlinx.android.synthetic.main.v2_fragment_gallery_picker

import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.culture.pegadaian.R
import com.fenchtose.nocropper.CropperView

val Fragment.crop_image get() = view!!.findViewById<CropperView>(R.id.crop_image)
val Fragment.rvGallery get() = view!!.findViewById<RecyclerView>(R.id.rvGallery)
val Fragment.video_view get() = view!!.findViewById<VideoView>(R.id.video_view)
