package co.norrilin.android.v2.ui

import androidx.databinding.ObservableField

/**
 * One label chip: its title, and whether it is an announcement label (which shows its icon).
 */
class ItemLabelV2ViewModel {
    val title = ObservableField<String>()
    val isAnnouncement = ObservableField(false)
}
