/*
 * Callbacks for cropper grid, image rotation and select-all toggling, beyond base navigation.
 */
package co.norrilin.android.v2.ui.feed.multiplemedia.gallerypickerv2

import co.norrilin.android.v2.ui.base.BaseNavigator

interface GalleryPickerV2Navigator : BaseNavigator {
    fun toggleGrid()
    fun rotateImage()
    fun toggleSelectAll()
}
