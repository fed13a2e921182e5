/*
 * Loads the media of a chosen directory for a gallery picker and hands it out in pages of 40.
 * openDirectory resets the paging state and sets reloadPending. It then calls loadMore, whose
 * first run queries MediaStore for the "Pictures" or "Video" names, or lists a folder for any
 * other name, caches the full file list and publishes the first page through itemsLiveData. Later
 * loadMore calls append more pages from the cached list straight to items, advancing offset, until
 * createPage runs past the end and sets endReached.
 */
package co.norrilin.android.v2.ui.feed.multiplemedia.gallerypickerv2

import android.content.ContentUris
import android.net.Uri
import android.provider.BaseColumns
import android.provider.MediaStore
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import co.norrilin.android.event.GalleryDirectoriesEvent
import co.norrilin.android.ui.util.FileUtil
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider
import java.io.File

class GalleryPickerV2ViewModel(
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel<GalleryPickerV2Navigator>(dataManager, schedulerProvider) {
    /**
     * Read only when a load starts, so a change takes effect on the next openDirectory.
     */
    val includeSubfolders = ObservableBoolean(false)
    val showEmptyState = ObservableBoolean(true)
    /**
     * endReached stops loadMore until openDirectory resets it; reloadPending marks that the next
     * loadMore must fetch and cache a fresh list.
     */
    private var endReached = false
    private var reloadPending = false
    private var offset = 0
    private val pageSize = 40
    val items = ObservableArrayList<ItemGalleryPickerV2ViewModel>()
    /**
     * Full file list of the current directory, filled once per openDirectory by createPage; later
     * pages are cut from it.
     */
    private val files = ArrayList<File>()
    val itemsLiveData = MutableLiveData<List<ItemGalleryPickerV2ViewModel>>()
    val loading = ObservableBoolean(false)


    var directoryName = ""
        private set
    /**
     * Only a GalleryDirectoriesEvent with a non-null name has an effect; it reopens that directory
     * from the start.
     */
    public override fun onEvent(event: Any) {
        if (event is GalleryDirectoriesEvent) {
            event.directoryName?.let { openDirectory(it) }
        }
    }

    private fun clearItems() {
        items.clear()
    }

    fun addItems(items: List<ItemGalleryPickerV2ViewModel>) {
        this.items.addAll(items)
    }

    fun openDirectory(directoryName: String) {
        showEmptyState.set(true)
        endReached = false
        reloadPending = true
        offset = 0
        // Clearing here matters because createPage appends to this list rather than replacing it.
        files.clear()
        this.directoryName = directoryName
        loadMore()
    }

    private fun loadMediaItems() {
        when (directoryName) {
            "Pictures" -> {
                val files = FileUtil.getMediaFiles(
                    getNavigator()?.contentResolver,
                    true,
                    includeSubfolders.get(),
                    BaseColumns._ID,
                    MediaStore.MediaColumns.DATA,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                itemsLiveData.setValue(createPage(files))
            }
            "Video" -> {
                val files = FileUtil.getMediaFiles(
                    getNavigator()?.contentResolver,
                    false,
                    includeSubfolders.get(),
                    BaseColumns._ID,
                    MediaStore.MediaColumns.DATA,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                )
                itemsLiveData.setValue(createPage(files))
            }
            else -> {
                val files = FileUtil.getFilesFromDirectory(directoryName, includeSubfolders.get())
                itemsLiveData.setValue(createPage(files))
            }
        }
    }

    fun loadMore() {
        if (!endReached) {
            if (reloadPending) {
                clearItems()
                // The notice is raised only for the video listing with subfolders on, and before
                // the load runs.
                if (directoryName == "Video" && includeSubfolders.get()) {
                    onShowVideoNotice()
                }
                loadMediaItems()
                reloadPending = false
            } else {
                addItems(createPage(files))
            }
        }
    }

    // Builds the next page of at most pageSize items, starting at offset
    private fun createPage(files: ArrayList<File>): List<ItemGalleryPickerV2ViewModel> {
        // Only the first page of a load copies the fresh list into the cache; later calls pass
        // that cache itself.
        if (reloadPending) {
            this.files.addAll(files)
        }

        val items = ArrayList<ItemGalleryPickerV2ViewModel>()
        (offset until offset + pageSize).forEach { i ->
            if (i >= files.size) {
                // With 95 files, the first two calls fill 0–39 and 40–79, and the third adds
                // 80–94, stops at 95 and leaves offset at 95. With exactly 80 files, the third
                // call returns an empty list and only then sets endReached.
                endReached = true
                return items
            }
            val item = ItemGalleryPickerV2ViewModel()
            val file = files[i]
            if (FileUtil.isVideo(file.name)) {
                // Video thumbnails use the MediaStore content URI; when the navigator or its
                // resolver is null the id falls back to 0.
                val id = getNavigator()?.contentResolver?.let { FileUtil.getVideoId(file.absolutePath, it) } ?: 0L
                item.imageUri.set(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id))
                item.duration.set(FileUtil.getVideoDuration(getNavigator()?.contentResolver, item.imageUri.get() as Uri))
            } else {
                item.imageUri.set(Uri.fromFile(file))
            }
            item.fileUri = Uri.fromFile(file)
            item.filePath = file.absolutePath
            items.add(item)
            showEmptyState.set(false)
            offset += 1
        }

        return items
    }

    fun onBackPressed() {
        getNavigator()?.toggleGrid()
    }

    fun onDoneClicked() {
        getNavigator()?.rotateImage()
    }

    fun onShowVideoNotice() {
        getNavigator()?.toggleSelectAll()
    }
}
