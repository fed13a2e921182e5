/*
 * Feeds a horizontal carousel from a list of ItemHighlightViewModel. getItemViewType maps each
 * item's feed type to a layout, onCreateViewHolder inflates the matching binding, and
 * HighlightViewHolder binds the item and passes taps and long presses to the Callback. An empty
 * list still yields one row, the empty card. A Handler on the main looper runs auto scroll by
 * reposting the autoScroll runnable to itself; startAutoScroll and stopAutoScroll add and remove
 * it, and detaching from the RecyclerView stops it. The runnable scrolls the RecyclerView kept
 * from onAttachedToRecyclerView.
 */
package co.norrilin.android.v2.ui.home.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import co.norrilin.android.BR
import co.norrilin.android.databinding.V2ItemHighlightAttachmentBinding
import co.norrilin.android.databinding.V2ItemHighlightEmptyBinding
import co.norrilin.android.databinding.V2ItemHighlightLinkBinding
import co.norrilin.android.databinding.V2ItemHighlightMultipleBinding
import co.norrilin.android.databinding.V2ItemHighlightPhotoBinding
import co.norrilin.android.databinding.V2ItemHighlightPollBinding
import co.norrilin.android.databinding.V2ItemHighlightPostBinding
import co.norrilin.android.databinding.V2ItemHighlightRecognitionBinding
import co.norrilin.android.databinding.V2ItemHighlightRecognitionGroupBinding
import co.norrilin.android.databinding.V2ItemHighlightUnknownBinding
import co.norrilin.android.databinding.V2ItemHighlightVideoBinding
import co.norrilin.android.v2.ui.base.BaseViewHolder
import co.norrilin.android.viewmodel.BaseFeedViewModel
import co.norrilin.android.viewmodel.FeedViewModel

/**
 * The carousel of highlighted posts, one card per post type, or a single empty card. A tap opens
 * the post; a long press on a post the user may highlight opens its option menu. While auto
 * scroll runs, the carousel moves one card every few seconds and wraps at the end.
 */
class HighlightAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list. addItems appends to it and clear empties it, and both redraw the whole
     * carousel.
     */
    private val items: MutableList<ItemHighlightViewModel> = mutableListOf()
    private var callback: Callback? = null
    /**
     * Set on attach and cleared on detach. While it is null, autoScroll still advances
     * currentPosition and reposts itself, but nothing scrolls.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Index of the card that auto scroll last moved to. Only autoScroll and clear change it.
     */
    private var currentPosition = 0
    /**
     * Bound to the main looper, so the runnable reaches the RecyclerView on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val autoScroll = object : Runnable {
        override fun run() {
            // With zero or one card there is nowhere to move. The runnable still reposts below, so
            // auto scroll picks up once more items arrive.
            if (items.size > 1) {
                // Wraps to the first card: starting at 0 with 3 items, the positions go 1, 2, 0,
                // 1.
                currentPosition = (currentPosition + 1) % items.size
                recyclerView?.smoothScrollToPosition(currentPosition)
            }
            // Reposts itself every AUTO_SCROLL_DELAY until stopAutoScroll removes it.
            handler.postDelayed(this, AUTO_SCROLL_DELAY)
        }
    }

    interface Callback {
        fun onHighlightClicked(postType: String, postId: Int?, label: String?, detail: String?, isViewed: Boolean?)
        fun openFeedDetail(position: Int, viewModel: FeedViewModel)
        fun showOptionMenu(feedModel: FeedViewModel)
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun addItems(data: ArrayList<ItemHighlightViewModel>) {
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        currentPosition = 0
        notifyDataSetChanged()
    }

    fun startAutoScroll() {
        // Removing any pending post first stops repeated calls from starting a second loop, which
        // would double the scroll rate.
        handler.removeCallbacks(autoScroll)
        handler.postDelayed(autoScroll, AUTO_SCROLL_DELAY)
    }

    fun stopAutoScroll() {
        handler.removeCallbacks(autoScroll)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Without this, the handler would keep running the runnable after the carousel is gone.
        stopAutoScroll()
        this.recyclerView = null
    }

    /**
     * An empty list still reports one row, so the empty card shows.
     */
    override fun getItemCount(): Int = if (items.isEmpty()) 1 else items.size

    override fun getItemViewType(position: Int): Int {
        if (items.isEmpty()) {
            return TYPE_EMPTY
        }
        // A null feed, feed types 3 and 6, and any other unlisted value all get the unknown card.
        // View type numbers differ from feed types: for example, feedType 8 gives TYPE_VIDEO,
        // which is 6.
        return when (items[position].feed?.feedType) {
            0 -> TYPE_POST
            1 -> TYPE_PHOTO
            2 -> TYPE_LINK
            4 -> TYPE_RECOGNITION
            5 -> TYPE_POLL
            8 -> TYPE_VIDEO
            9 -> TYPE_ATTACHMENT
            10 -> TYPE_RECOGNITION_GROUP
            11 -> TYPE_MULTIPLE
            else -> TYPE_UNKNOWN
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Each of these layouts has a view named container, and that view, not the root, gets
            // the listeners.
            TYPE_POST -> V2ItemHighlightPostBinding.inflate(inflater, parent, false).let { HighlightViewHolder(it, it.container) }
            TYPE_PHOTO -> V2ItemHighlightPhotoBinding.inflate(inflater, parent, false).let { HighlightViewHolder(it, it.container) }
            TYPE_LINK -> V2ItemHighlightLinkBinding.inflate(inflater, parent, false).let { HighlightViewHolder(it, it.container) }
            TYPE_RECOGNITION -> V2ItemHighlightRecognitionBinding.inflate(inflater, parent, false).let { HighlightViewHolder(it, it.container) }
            TYPE_POLL -> V2ItemHighlightPollBinding.inflate(inflater, parent, false).let { HighlightViewHolder(it, it.container) }
            TYPE_VIDEO -> V2ItemHighlightVideoBinding.inflate(inflater, parent, false).let { HighlightViewHolder(it, it.container) }
            TYPE_ATTACHMENT -> V2ItemHighlightAttachmentBinding.inflate(inflater, parent, false).let { HighlightViewHolder(it, it.container) }
            TYPE_RECOGNITION_GROUP -> V2ItemHighlightRecognitionGroupBinding.inflate(inflater, parent, false).let { HighlightViewHolder(it, it.container) }
            TYPE_MULTIPLE -> V2ItemHighlightMultipleBinding.inflate(inflater, parent, false).let { HighlightViewHolder(it, it.container) }
            TYPE_EMPTY -> EmptyViewHolder(V2ItemHighlightEmptyBinding.inflate(inflater, parent, false))
            else -> V2ItemHighlightUnknownBinding.inflate(inflater, parent, false).let { HighlightViewHolder(it, it.container) }
        }
    }

    /**
     * Both holder types extend BaseViewHolder, so the cast holds for every view type created
     * above.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(position)
    }

    inner class HighlightViewHolder(private val binding: ViewDataBinding, private val container: View) :
        BaseViewHolder(binding.root) {

        override fun bind(position: Int) {
            // items is not empty here, because an empty list only produces the empty view type.
            val item = items[position]
            binding.setVariable(BR.viewModel, item)
            binding.executePendingBindings()
            // An item without a feed is drawn but gets no new listeners.
            val feed = item.feed ?: return
            val content = contentOf(feed)
            container.setOnClickListener {
                if (content != null) {
                    // isViewed is reported before it is set, so the first tap sends the stored
                    // value and later taps send true.
                    callback?.onHighlightClicked(content.postType, content.id, content.label?.name, null, content.isViewed)
                    content.isViewed = true
                }
                // Runs on every tap, even when contentOf found no content.
                callback?.openFeedDetail(position, feed)
            }
            container.setOnLongClickListener {
                // Only content that allows highlighting opens the option menu.
                if (content?.canHighlight == true) {
                    callback?.showOptionMenu(feed)
                }
                // Returns false when no menu is shown, so the long press is left unconsumed.
                content?.canHighlight == true
            }
        }
    }

    inner class EmptyViewHolder(binding: V2ItemHighlightEmptyBinding) : BaseViewHolder(binding.root) {
        override fun bind(position: Int) {
        }
    }

    companion object {
        /**
         * Milliseconds between automatic moves.
         */
        private const val AUTO_SCROLL_DELAY = 5000L
        private const val TYPE_POST = 1
        private const val TYPE_PHOTO = 2
        private const val TYPE_LINK = 3
        private const val TYPE_RECOGNITION = 4
        private const val TYPE_POLL = 5
        private const val TYPE_VIDEO = 6
        private const val TYPE_ATTACHMENT = 7
        private const val TYPE_RECOGNITION_GROUP = 8
        private const val TYPE_MULTIPLE = 9
        private const val TYPE_UNKNOWN = 10
        // FeedListAdapter reads this type at position 0 to tell an empty carousel.
        private const val TYPE_EMPTY = 11

        /**
         * The post inside the feed item, picked by its feed type.
         */
        fun contentOf(feed: FeedViewModel): BaseFeedViewModel? = when (feed.feedType) {
            // Also covers feed types 3 and 6, which getItemViewType draws with the unknown layout.
            // Any other type, 7 included, takes feed.unknown.
            0 -> feed.post
            1 -> feed.media
            2 -> feed.link
            3 -> feed.feeling
            4 -> feed.recognition
            5 -> feed.poll
            6 -> feed.leaderboard
            8 -> feed.video
            9 -> feed.file
            10 -> feed.recognitionGroup
            11 -> feed.multipleMedia
            else -> feed.unknown
        }
    }
}
