/*
 * Parses the string as HTML into styled text, using legacy mode from API 24 on and the older
 * one-argument call below that.
 */
package co.norrilin.android.v2.util.ext

import android.os.Build
import android.text.Html
import android.text.Spanned

fun String.toHtmlSpanned(): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        else @Suppress("DEPRECATION") Html.fromHtml(this)
