/*
 * Reports whether the device runs API level 24 or higher.
 */
package co.norrilin.android.v2.util

import android.os.Build

object AppUtil {
    fun isAtLeastNougat() = Build.VERSION.SDK_INT >= 24
}
