package co.norrilin.android.v2.util.textfont

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import co.norrilin.android.Happy5Application

/**
 * A text view in the app's font: the bold, italic or regular face of the application's
 * TypeFactory, chosen by android:textStyle.
 */
class TextFont @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        TextView(context, attrs) {

    init {
        val type = when (typeface?.style ?: Typeface.NORMAL) {
            Typeface.BOLD, Typeface.BOLD_ITALIC -> 1
            Typeface.ITALIC -> 3
            else -> 2
        }
        typeface = Happy5Application.getInstance().getTypeface(type)
    }
}
