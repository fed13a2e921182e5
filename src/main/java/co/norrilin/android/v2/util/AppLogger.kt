/*
 * Thin static wrappers over android.util.Log that Java can call without going through Companion.
 * Several of them are aliases of one another.
 */
package co.norrilin.android.v2.util

import android.util.Log

/**
 * The app's log, written to logcat under the caller's tag.
 */
class AppLogger {

    companion object {

        /**
         * d and debug both write at debug level; v writes at verbose level.
         */
        @JvmStatic
        fun d(tag: String, message: String) {
            Log.d(tag, message)
        }

        @JvmStatic
        fun debug(tag: String, message: String) {
            Log.d(tag, message)
        }

        @JvmStatic
        fun v(tag: String, message: String) {
            Log.v(tag, message)
        }

        @JvmStatic
        fun info(tag: String, message: String) {
            Log.i(tag, message)
        }

        /**
         * info and log both write at info level.
         */
        @JvmStatic
        fun log(tag: String, message: String) {
            Log.i(tag, message)
        }

        @JvmStatic
        fun warn(tag: String, message: String) {
            Log.w(tag, message)
        }

        @JvmStatic
        fun error(tag: String, message: String) {
            Log.e(tag, message)
        }

        /**
         * error and logError both write at error level; warn writes at warning level.
         */
        @JvmStatic
        fun logError(tag: String, message: String) {
            Log.e(tag, message)
        }
    }
}
