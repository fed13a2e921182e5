/*
 * RecyclerView adapter listing learning plans as ItemLearningViewModel rows. When the list is
 * empty, it shows a single placeholder row whose layout depends on the errorState and loading
 * flags. addItems, clearItems and showLoading change the list or flags and then redraw everything
 * with notifyDataSetChanged. Tapping a row passes the Learning's fields to the Callback given to
 * setListener.
 */
package co.norrilin.android.v2.ui.learning.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.databinding.V2ItemEmptyBinding
import co.norrilin.android.databinding.V2ItemLearningBinding
import co.norrilin.android.databinding.V2ItemLoadingBinding
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.v2.ui.base.BaseViewHolder
import co.norrilin.android.v2.ui.base.ItemEmptyV2ViewModel

class LearningAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    private val items = mutableListOf<ItemLearningViewModel>()
    private var listener: Callback? = null
    private var loading: Boolean = false
    private var errorState: Boolean = false
    /**
     * Changes the flag without notifying, so the placeholder layout updates only on the next
     * refresh.
     */
    fun setErrorState(errorState: Boolean) {
        this.errorState = errorState
    }

    /**
     * Reports one row when empty, so the placeholder has a position to bind.
     */
    override fun getItemCount() = if (items.isNotEmpty()) items.size else 1

    /**
     * With items present, every position is an item row. When empty, errorState comes first and
     * selects the loading layout, and both loading and no flag select the empty layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            items.isNotEmpty() -> VIEW_TYPE_ITEM
            errorState -> VIEW_TYPE_LOADING
            loading -> VIEW_TYPE_EMPTY
            else -> VIEW_TYPE_EMPTY
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * Any view type outside the three constants falls back to the empty layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                val binding = V2ItemLearningBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LearningItemViewHolder(binding)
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
     * Clears errorState and sets loading. With an empty list this maps to the empty layout in
     * getItemViewType.
     */
    fun showLoading(){
        errorState = false
        loading = true
        notifyDataSetChanged()
    }

    /**
     * Appends to the current list rather than replacing it, so callers call clearItems first to
     * replace the list. Both flags are reset.
     */
    fun addItems(data: ArrayList<ItemLearningViewModel>) {
        this.items.addAll(data)
        loading = false
        errorState = false
        notifyDataSetChanged()
    }

    /**
     * Leaves both flags unchanged, so the placeholder shown after clearing follows the current
     * flags.
     */
    fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    fun setListener(listener: Callback) {
        this.listener = listener
    }

    /**
     * Implemented by the screen hosting the list to receive the selected plan's id, name,
     * description and dates.
     */
    interface Callback {
        fun onLearningSelected(learningId: Int,
                               learningName: String,
                               description: String?,
                               endAt: String,
                               startAt: String)
    }

    inner class LearningItemViewHolder(private val binding: V2ItemLearningBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
            binding.viewModel = items[position]

            // The listener reads items[position] at tap time, using the position captured at bind.
            // The name, endsAt and startsAt fields are force-unwrapped, so a null in any of them
            // throws a NullPointerException when the row is tapped.
            binding.container.setOnClickListener {
                listener?.onLearningSelected(items[position].data.id,
                    items[position].data.name!!, items[position].data.description,
                    items[position].data.endsAt!!, items[position].data.startsAt!!)
            }
        }
    }

    /**
     * Builds a fixed title and subtitle from StringProvider keys on each bind.
     */
    inner class EmptyViewHolder(private val binding: V2ItemEmptyBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
            val stringProvider = StringProvider.getInstance()
            val title = stringProvider.getString("There is no active learning plan")
            val subtitle = stringProvider.getString("You can initiate yours first while we are still planning on it")

            binding.viewModel = ItemEmptyV2ViewModel(title, subtitle)
        }
    }
    /**
     * Binds nothing, so the loading layout stays as inflated.
     */
    inner class LoadingViewHolder(binding: V2ItemLoadingBinding) :
        BaseViewHolder(binding.root) {
        override fun bind(position: Int) {

        }
    }

    companion object {
        private const val VIEW_TYPE_EMPTY = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_LOADING = 2
    }

}
