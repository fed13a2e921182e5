package co.norrilin.android.v2.ui.feed.multiplemedia.gallerypickerv2

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.databinding.ItemGalleryPickerV2Binding
import co.norrilin.android.ui.util.FileUtil

/**
 * The gallery grid. A tap selects the file and shows it (currentPath); tapping the file shown
 * again unselects it. Up to MAX_SELECTION photos, or one video alone: a sixth photo asks the
 * callback to show the limit dialog.
 */
class GalleryPickerV2Adapter : RecyclerView.Adapter<GalleryPickerV2Adapter.ViewHolder>() {

    private var items: List<ItemGalleryPickerV2ViewModel> = emptyList()
    private var callback: Callback? = null
    val selectedPaths = ArrayList<String>()
    var currentPath = ""
        private set

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setItems(items: List<ItemGalleryPickerV2ViewModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * The grid is read again with or without subfolders: a selected video stays selected, photos
     * are dropped since the grid they were picked from changes; then reload runs.
     */
    fun selectAll(includeSubfolders: Boolean, isVideo: Boolean, reload: Runnable) {
        if (!isVideo) {
            selectedPaths.clear()
            currentPath = ""
        }
        reload.run()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemGalleryPickerV2Binding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.setViewModel(item)
        holder.binding.executePendingBindings()
        holder.binding.selected.visibility = if (selectedPaths.contains(item.filePath)) View.VISIBLE else View.GONE
        holder.binding.root.setOnClickListener { onItemClicked(item) }
    }

    private fun onItemClicked(item: ItemGalleryPickerV2ViewModel) {
        val path = item.filePath
        when {
            selectedPaths.contains(path) -> if (path == currentPath) selectedPaths.remove(path)
            FileUtil.isVideo(path) || selectedPaths.any { FileUtil.isVideo(it) } -> {
                selectedPaths.clear()
                selectedPaths.add(path)
            }
            selectedPaths.size >= MAX_SELECTION -> {
                callback?.showAlertDialog()
                return
            }
            else -> selectedPaths.add(path)
        }
        currentPath = path
        notifyDataSetChanged()
        callback?.onMediaSelected(path, item.fileUri)
    }

    class ViewHolder(val binding: ItemGalleryPickerV2Binding) : RecyclerView.ViewHolder(binding.root)

    interface Callback {
        fun onMediaSelected(path: String, uri: Uri)

        fun showAlertDialog()
    }

    companion object {
        const val MAX_SELECTION = 5

        /**
         * Gives the grid's adapter the view model's items each time they change.
         */
        @JvmStatic
        @BindingAdapter("galleryItems")
        fun setItems(recyclerView: RecyclerView, items: List<ItemGalleryPickerV2ViewModel>?) {
            (recyclerView.adapter as? GalleryPickerV2Adapter)?.setItems(ArrayList(items ?: emptyList()))
        }
    }
}
