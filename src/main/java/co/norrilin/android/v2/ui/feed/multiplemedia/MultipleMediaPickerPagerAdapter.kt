package co.norrilin.android.v2.ui.feed.multiplemedia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import co.norrilin.android.databinding.ItemMultipleMediaBinding
import com.squareup.picasso.Picasso
import java.io.File

/**
 * Pages of a media slider, one picture each: addresses when isUrl, else local file paths. As the
 * pager's page listener it reports the page shown, a drag and a tap to its callback.
 */
class MultipleMediaPickerPagerAdapter(private val paths: ArrayList<String>, private val isUrl: Boolean) :
    PagerAdapter(), ViewPager.OnPageChangeListener {

    private var callback: Callback? = null

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    override fun getCount() = paths.size

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemMultipleMediaBinding.inflate(LayoutInflater.from(container.context), container, false)
        val request = if (isUrl) Picasso.get().load(paths[position]) else Picasso.get().load(File(paths[position]))
        request.into(binding.image)
        binding.root.setOnClickListener { callback?.onImageClick(position) }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /**
     * Every page is rebuilt after a removal, so the pages after it show their new pictures.
     */
    override fun getItemPosition(obj: Any) = POSITION_NONE

    /**
     * Removes the page at position; gives the position the pager shows next.
     */
    fun removeItem(position: Int): Int {
        paths.removeAt(position)
        notifyDataSetChanged()
        return position.coerceAtMost(paths.size - 1).coerceAtLeast(0)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        callback?.onPageChanged(position, count)
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            callback?.onSliderTouched()
        }
    }

    interface Callback {
        fun onPageChanged(position: Int, total: Int)

        fun onSliderTouched()

        fun onImageClick(position: Int)
    }
}
