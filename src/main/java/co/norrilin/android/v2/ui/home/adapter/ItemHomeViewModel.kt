package co.norrilin.android.v2.ui.home.adapter

import android.content.Context

/**
 * One card of the home list: item is a CoreGroupViewModel (a group) or a CreateGroupViewModel (a
 * suggestion to create one). ItemHomeBinding.setItemImage draws it by one of the image types.
 */
class ItemHomeViewModel(val item: Any, val context: Context) {

    companion object {
        const val IMAGE_COVER = 0
        const val IMAGE_GROUP_TYPE = 1
    }
}
