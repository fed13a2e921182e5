/*
 * Robolectric test that LoadToastDialog.success leaves the dialog showing at first. Once a second
 * of main-looper time has passed, the dialog must be closed and the given step must have run
 * exactly once.
 */
package co.norrilin.android.ui.widget.progress

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LoadToastDialogTest {

    @Test
    fun successClosesTheDialogAndThenRunsTheNextStep() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val dialog = LoadToastDialog.create(activity, "Submitting...")
        var nextStepRuns = 0
        dialog.show()

        dialog.success(Runnable { nextStepRuns++ })
        assertTrue(dialog.isShowing)
        // Advancing the fake clock one second releases any delayed main-thread work, such as the
        // closing step.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)

        assertFalse(dialog.isShowing)
        assertEquals(1, nextStepRuns)
    }
}
