package co.norrilin.android.model.datamodel

import java.io.Serializable

/**
 * One item of the main "+" menu; key is the post type it opens, angle its place on the arc.
 */
data class FabModel(
    val key: String = "",
    val title: String = "",
    val iconRes: Int = 0,
    var angle: Float = 0f
) : Serializable
