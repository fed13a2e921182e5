/*
 * Stand-in for the view accessors that the Kotlin Android Extensions plugin (not available for
 * Kotlin 2.x) generated for layout v2_activity_main; only the views the code uses.
 */
package kotlinx.android.synthetic.main.v2_activity_main

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import co.norrilin.android.ui.widget.FabImageView
import co.norrilin.culture.pegadaian.R
import com.ogaclejapan.arclayout.ArcLayout

/**
 * Each accessor calls findViewById again on every read and caches nothing, so it must be read
 * after setContentView has installed this layout; a view whose id is absent from the current
 * content comes back null.
 */
val Activity.arc_layout get() = findViewById<ArcLayout>(R.id.arc_layout)
/**
 * Views that are only shown, hidden or laid out are typed as plain View.
 */
val Activity.container_segmented_hr get() = findViewById<View>(R.id.container_segmented_hr)
val Activity.fab get() = findViewById<FabImageView>(R.id.fab)
val Activity.frame_menu get() = findViewById<View>(R.id.frame_menu)
val Activity.home_dropdown_background get() = findViewById<View>(R.id.home_dropdown_background)
/**
 * Typed as ImageView and TextView so callers can set the picture or text without a cast.
 */
val Activity.home_dropdown_banner get() = findViewById<ImageView>(R.id.home_dropdown_banner)
val Activity.home_dropdown_content get() = findViewById<View>(R.id.home_dropdown_content)
val Activity.home_dropdown_desc get() = findViewById<TextView>(R.id.home_dropdown_desc)
val Activity.image_action_title get() = findViewById<ImageView>(R.id.image_action_title)
val Activity.text_view_notif_activity get() = findViewById<TextView>(R.id.text_view_notif_activity)
val Activity.text_view_title get() = findViewById<TextView>(R.id.text_view_title)
val Activity.title_container get() = findViewById<View>(R.id.title_container)
/**
 * The AppCompat Toolbar, the type AppCompatActivity.setSupportActionBar takes, rather than the
 * platform one.
 */
val Activity.toolbar_real get() = findViewById<Toolbar>(R.id.toolbar_real)
