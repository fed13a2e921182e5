/*
 * The three schedulers that work runs on: computation, io and ui.
 */
package co.norrilin.android.v2.util.rx

import io.reactivex.Scheduler

interface SchedulerProvider {

    fun computation(): Scheduler

    fun io(): Scheduler

    fun ui(): Scheduler
}
