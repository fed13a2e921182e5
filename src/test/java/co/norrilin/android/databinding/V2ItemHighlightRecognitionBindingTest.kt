/*
 * Inflates the highlight recognition row layout with no activity, binds a hand-built feed through
 * the generated binding class, and checks the texts and avatar visibility that come out. The feed
 * holds a poster, two recognized users and one attribute that has a parent, and
 * ItemHighlightViewModel wraps it for the binding. setViewModel must come before
 * executePendingBindings, which then pushes every bound value into the views at once. texts walks
 * the view tree depth first in child order, so the asserted list also fixes the order of the text
 * views in the layout.
 */
package co.norrilin.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import co.norrilin.android.v2.ui.home.adapter.ItemHighlightViewModel
import co.norrilin.android.viewmodel.AttributeViewModel
import co.norrilin.android.viewmodel.FeedViewModel
import co.norrilin.android.viewmodel.RecognitionViewModel
import co.norrilin.android.viewmodel.UserViewModel
import co.norrilin.culture.pegadaian.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class V2ItemHighlightRecognitionBindingTest {

    /**
     * Only TextViews add an entry; a ViewGroup adds none of its own, and any other view, such as
     * an image, yields an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun recognitionCardShowsTheRecognizedUsersTheValueAndTheAuthor() {
        val root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.v2_item_highlight_recognition, null)
        // as DataBinderMapperImpl does for the layout's tag
        val binding = V2ItemHighlightRecognitionBindingImpl(null, root)
        val feed = FeedViewModel().apply {
            user = UserViewModel().apply { firstName = "Budi" }
            recognition = RecognitionViewModel().apply {
                // The first name has a leading space and a double inner space, and the expected
                // "Ana Putri and Citra" shows that the binding trims each name, collapses inner
                // runs of spaces, and joins two names with " and ".
                users = arrayListOf(UserViewModel().apply { fullName = " Ana  Putri" },
                        UserViewModel().apply { fullName = "Citra" })
                attributes = arrayListOf(AttributeViewModel().apply {
                    name = "Helping others"
                    // The card shows the parent attribute's name, "Teamwork", and never the
                    // attribute's own name.
                    parent = AttributeViewModel().apply { name = "Teamwork" }
                })
            }
        }

        binding.setViewModel(ItemHighlightViewModel(feed, false))
        // Without this call the binding defers its updates, and the views would still hold the
        // layout's defaults when the assertions run.
        binding.executePendingBindings()

        assertEquals(listOf("Budi", "Ana Putri and Citra", "Was recognized for", "Teamwork"), texts(root))
        val avatarGroups = root.findViewById<LinearLayout>(R.id.highlight_avatars)
        // two users: only the two-avatar group shows
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE),
                (0 until avatarGroups.childCount).map { avatarGroups.getChildAt(it).visibility })
        assertEquals(View.GONE, binding.recognitionImage.visibility)
    }
}
