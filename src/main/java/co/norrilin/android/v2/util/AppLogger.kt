package co.norrilin.android.v2.util

import android.util.Log

/**
 * Logcat wrapper; every level takes a tag and a message.
 */
class AppLogger {

    companion object {

        fun v(tag: String, message: String) {
            Log.v(tag, message)
        }

        fun d(tag: String, message: String) {
            Log.d(tag, message)
        }

        fun debug(tag: String, message: String) {
            Log.d(tag, message)
        }

        fun info(tag: String, message: String) {
            Log.i(tag, message)
        }

        fun warn(tag: String, message: String) {
            Log.w(tag, message)
        }

        fun error(tag: String, message: String) {
            Log.e(tag, message)
        }

        fun logError(tag: String, message: String) {
            Log.e(tag, message)
        }

        fun log(tag: String, message: Any?) {
            Log.i(tag, message.toString())
        }
    }
}
