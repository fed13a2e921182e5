/*
 * RecyclerView adapter listing missions as ItemMissionViewModel rows, with one placeholder row
 * when the list is empty. It does not use click listeners on views. At bind time it installs
 * Runnables on each row's view model, and these report the row's Mission to the Callback given to
 * setListener. addItems appends rows and clearItems empties the list, and both refresh everything
 * with notifyDataSetChanged.
 */
package co.norrilin.android.v2.ui.learning.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.databinding.V2ItemEmptyBinding
import co.norrilin.android.databinding.V2ItemLoadingBinding
import co.norrilin.android.databinding.V2ItemMissionBinding
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.v2.data.model.Mission
import co.norrilin.android.v2.ui.base.BaseViewHolder

class MissionAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    private val items = mutableListOf<ItemMissionViewModel>()
    private var listener: Callback? = null
    private var errorState = false
    private var loading = false

    override fun getItemCount() = if (items.isNotEmpty()) items.size else 1

    /**
     * Unlike LearningAdapter, loading comes first here and selects the loading layout, while
     * errorState and no flag both select the empty layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items.isNotEmpty() -> VIEW_TYPE_ITEM
            loading -> VIEW_TYPE_LOADING
            errorState -> VIEW_TYPE_EMPTY
            else -> VIEW_TYPE_EMPTY
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Any view type outside the three constants falls back to the empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding = V2ItemMissionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MissionItemViewHolder(binding)
            }
            VIEW_TYPE_LOADING -> {
                val binding = V2ItemLoadingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LoadingViewHolder(binding)
            }

            VIEW_TYPE_EMPTY -> {
                val binding = V2ItemEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                EmptyViewHolder(binding)
            }
            else -> {
                val binding = V2ItemEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                EmptyViewHolder(binding)
            }
        }
    }

    /**
     * Appends rather than replaces and resets both flags before redrawing.
     */
    fun addItems(data: ArrayList<ItemMissionViewModel>) {
        this.items.addAll(data)
        errorState = false
        loading = false
        notifyDataSetChanged()
    }

    /**
     * Leaves both flags unchanged.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setListener(listener: Callback) {
        this.listener = listener
    }

    interface Callback {
        fun onMissionSelected(mission: Mission)
    }

    inner class MissionItemViewHolder(private val binding: V2ItemMissionBinding) :
        BaseViewHolder(binding.root) {
        /**
         * Each bind changes the stored view model, so its actions persist with it after the holder
         * is recycled.
         */
        override fun bind(position: Int) {
            val missionVM = items[position]

            // The Runnable reads items[position] when it runs, not when it is created, so it
            // reports whichever mission sits at that index then.
            missionVM.setOnClickAction(Runnable { listener?.onMissionSelected(items[position].data) })

            // A view action is installed only for "post.view" missions that are expired or open.
            // It is not cleared here for other cases, so an action set on an earlier bind stays.
            if (missionVM.data.eventType == EVENT_TYPE_POST_VIEW) {
                if(missionVM.isExpired() || missionVM.isOpen()) {
                    missionVM.setOnViewAction(Runnable { listener?.onMissionSelected(items[position].data) })
                }
            }

            binding.viewModel = missionVM
        }
    }

    /**
     * Binds nothing, so the empty layout shows whatever it defines by itself.
     */
    inner class EmptyViewHolder(binding: V2ItemEmptyBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
            val stringProvider = StringProvider.getInstance()
        }
    }

    inner class LoadingViewHolder(binding: V2ItemLoadingBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(position: Int) {

        }
    }

    /**
     * EVENT_TYPE_POST_VIEW is compared with Mission.eventType to decide whether a view action is
     * installed.
     */
    companion object {
        private const val VIEW_TYPE_EMPTY = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_LOADING = 2
        private const val EVENT_TYPE_POST_VIEW = "post.view"
    }
}
