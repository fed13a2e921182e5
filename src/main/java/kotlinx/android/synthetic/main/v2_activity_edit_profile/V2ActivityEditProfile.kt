/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plugin (not available for
 * Kotlin 2.x) generated for layout v2_activity_edit_profile; only the views the code uses.
 */
package kotlinx.android.synthetic.main.v2_activity_edit_profile

import android.app.Activity
import android.widget.EditText
import co.norrilin.culture.pegadaian.R

val Activity.etFirstName get() = findViewById<EditText>(R.id.etFirstName)
