package co.norrilin.android.v2.ui.user.profile.activities.adapter

import androidx.databinding.ObservableField

/**
 * One row of the profile's activity counters: its title, its count, and the menu type the row
 * opens.
 */
class ItemActivitiesViewModel(val title: String, val count: Int, menuType: String) {
    val menuType = ObservableField<String>(menuType)
}
