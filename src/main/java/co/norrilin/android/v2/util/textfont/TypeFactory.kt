/*
 * The three faces are read from assets as soon as the factory is constructed, not on first use.
 */
package co.norrilin.android.v2.util.textfont

import android.content.Context
import android.graphics.Typeface

/**
 * The app's three type styles, loaded once from assets/fonts.
 */
class TypeFactory(context: Context) {

    val regular: Typeface = Typeface.createFromAsset(context.assets, "fonts/regular.ttf")

    val bold: Typeface = Typeface.createFromAsset(context.assets, "fonts/bold.ttf")

    val italic: Typeface = Typeface.createFromAsset(context.assets, "fonts/italic.ttf")

    /**
     * The platform default face, not read from assets.
     */
    val defaultTypeface: Typeface = Typeface.DEFAULT
}
