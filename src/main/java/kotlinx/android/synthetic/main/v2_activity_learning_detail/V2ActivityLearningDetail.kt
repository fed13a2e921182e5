/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plugin (not available for
 * Kotlin 2.x) generated for layout v2_activity_learning_detail; only the views the code uses.
 */
package kotlinx.android.synthetic.main.v2_activity_learning_detail

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.culture.pegadaian.R

val Activity.rvMission get() = findViewById<RecyclerView>(R.id.rvMission)
