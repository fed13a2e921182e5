package co.norrilin.android.v2.ui.feed.composer

import androidx.databinding.ObservableField

/**
 * The add-link dialog's field: the address as typed.
 */
class ItemAddLinkViewModel {
    val link = ObservableField<String>()
}
