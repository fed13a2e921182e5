/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plugin (not available for
 * Kotlin 2.x) generated for layout v2_fragment_home; only the views the code uses.
 */
package kotlinx.android.synthetic.main.v2_fragment_home

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.culture.pegadaian.R
import com.google.android.material.appbar.AppBarLayout

val Fragment.appbar_layout get() = view!!.findViewById<AppBarLayout>(R.id.appbar_layout)
val Fragment.rvHome get() = view!!.findViewById<RecyclerView>(R.id.rvHome)
val Fragment.rvHighlight get() = view!!.findViewById<RecyclerView>(R.id.rvHighlight)
