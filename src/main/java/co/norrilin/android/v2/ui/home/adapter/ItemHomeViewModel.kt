package co.norrilin.android.v2.ui.home.adapter

import android.content.Context
import android.content.Intent
import co.norrilin.android.ui.group.GroupDetailActivity
import co.norrilin.android.v2.ui.group.visibility.GroupVisibilityActivity
import co.norrilin.android.viewmodel.CoreGroupViewModel
import co.norrilin.android.viewmodel.CreateGroupViewModel

/**
 * One card of the home list: item is a CoreGroupViewModel (a group) or a CreateGroupViewModel (a
 * suggestion to create one). ItemHomeBinding.setItemImage draws it by one of the image types.
 */
class ItemHomeViewModel(val item: Any, val context: Context) {

    val name: String?
        get() = (item as? CoreGroupViewModel)?.name ?: (item as? CreateGroupViewModel)?.title

    /**
     * A group's card opens the group's page; a suggestion's opens the group creation.
     */
    fun onClick() {
        context.startActivity((item as? CoreGroupViewModel)?.let {
            Intent(context, GroupDetailActivity::class.java).putExtra("EXTRA_GROUP_ID", it.id)
        } ?: GroupVisibilityActivity.newIntent(context, false))
    }

    companion object {
        const val IMAGE_COVER = 0
        const val IMAGE_GROUP_TYPE = 1
    }
}
