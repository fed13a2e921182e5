package co.norrilin.android.ui.post

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/**
 * Opens a post's detail screen as a feed row does (extra "id", and "loved" where the feed knows it)
 * and lets its requests finish.
 */
fun <T : Activity> openPost(screen: Class<T>, id: Int, loved: Boolean? = null): T {
	val intent = Intent(ApplicationProvider.getApplicationContext(), screen).putExtra("id", id)
	if (loved != null) intent.putExtra("loved", loved)
	return Robolectric.buildActivity(screen, intent).setup().get().also { ShadowLooper.idleMainLooper() }
}

/** The texts of the screen's visible views, for asserting what the user sees. */
fun Activity.shownTexts(): List<String> = mutableListOf<String>().also { collect(window.decorView, it) }

private fun collect(view: View, into: MutableList<String>) {
	if (view.visibility != View.VISIBLE) return
	if (view is TextView && view.text.isNotEmpty()) into.add(view.text.toString())
	if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), into)
}
