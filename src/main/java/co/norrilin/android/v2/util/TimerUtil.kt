package co.norrilin.android.v2.util

import android.view.View
import java.util.WeakHashMap

/**
 * Runs an action on a view after a delay; asking again for the same view restarts the wait.
 */
class TimerUtil {

    companion object {

        private val pending = WeakHashMap<View, Runnable>()

        @JvmStatic
        fun runAfter(view: View, delayMillis: Long, action: Runnable) {
            pending.remove(view)?.let { view.removeCallbacks(it) }
            val run = Runnable {
                pending.remove(view)
                action.run()
            }
            pending[view] = run
            view.postDelayed(run, delayMillis)
        }
    }
}
