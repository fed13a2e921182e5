package co.norrilin.android.v2.ui.feed.multiplemedia.gallerypickerv2

import android.net.Uri
import androidx.databinding.ObservableField

/**
 * One cell of the gallery grid: the thumbnail to show (a video's MediaStore uri, else the file),
 * a video's duration, and the file it stands for.
 */
class ItemGalleryPickerV2ViewModel {
    val imageUri = ObservableField<Uri>()
    val duration = ObservableField<String>()
    lateinit var fileUri: Uri
    lateinit var filePath: String
}
