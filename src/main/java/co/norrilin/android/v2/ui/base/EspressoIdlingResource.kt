package co.norrilin.android.v2.ui.base

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the requests in flight, so that a UI test can wait until the count is back at zero.
 */
object EspressoIdlingResource {

    private val counter = AtomicInteger(0)

    fun increment() {
        counter.incrementAndGet()
    }

    fun decrement() {
        counter.decrementAndGet()
    }
}
