/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plugin (not available for
 * Kotlin 2.x) generated for layout v2_fragment_picture_picker; only the views the code uses.
 */
package kotlinx.android.synthetic.main.v2_fragment_picture_picker

import androidx.fragment.app.Fragment
import co.norrilin.culture.pegadaian.R
import com.otaliastudios.cameraview.CameraView

val Fragment.camera get() = view!!.findViewById<CameraView>(R.id.camera)
