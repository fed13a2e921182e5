package co.norrilin.android.v2.ui.feed.multiplemedia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import co.norrilin.android.BR
import co.norrilin.android.R
import co.norrilin.android.databinding.ActivityMultipleMediaPickerV2Binding
import co.norrilin.android.event.GalleryDirectoriesEvent
import co.norrilin.android.util.RxBus
import co.norrilin.android.v2.data.item.GroupItem
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.android.v2.ui.feed.multiplemedia.gallerypickerv2.GalleryPickerV2Fragment
import co.norrilin.android.v2.ui.feed.multiplemedia.picturepickerv2.PicturePickerV2Fragment
import co.norrilin.android.v2.ui.feed.multiplemedia.videopickerv2.VideoPickerV2Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * Picks media for a post in three pages: the gallery (with its folder list), the camera and the
 * video recorder. Each page either hands its result back to the composer that opened it (over
 * RxBus) or opens a new composer for the group.
 */
class MultipleMediaPickerV2Activity : BaseActivity<ActivityMultipleMediaPickerV2Binding, MultipleMediaPickerV2ViewModel>(),
    HasSupportFragmentInjector {

    @Inject
    override lateinit var viewModel: MultipleMediaPickerV2ViewModel

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    override val bindingVariableId: Int
        get() = BR.viewModel

    override val layoutId: Int
        get() = co.norrilin.culture.pegadaian.R.layout.activity_multiple_media_picker_v2

    private lateinit var galleryFragment: GalleryPickerV2Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        setUpToolbar(stringProvider.getString("Gallery"), true)

        val groupItem = intent.getParcelableExtra<GroupItem>(EXTRA_GROUP_ITEM)
        val isAdmin = intent.getBooleanExtra(EXTRA_IS_ADMIN, false)
        val isFromPostComposer = intent.getBooleanExtra(EXTRA_IS_FROM_POST_COMPOSER, false)
        galleryFragment = GalleryPickerV2Fragment.newInstance(groupItem, isAdmin, isFromPostComposer)
        val pages = listOf<Fragment>(galleryFragment,
            PicturePickerV2Fragment.newInstance(groupItem, isAdmin, isFromPostComposer),
            VideoPickerV2Fragment.newInstance(groupItem, isAdmin, isFromPostComposer))
        val titles = listOf("Gallery", "Photo", "Video")

        // The camera pages open their camera when shown (setUserVisibleHint) and close it when left.
        viewDataBinding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager,
            BEHAVIOR_SET_USER_VISIBLE_HINT) {
            override fun getItem(position: Int) = pages[position]

            override fun getCount() = pages.size

            override fun getPageTitle(position: Int) = stringProvider.getString(titles[position])
        }
        viewDataBinding.tabLayout.setupWithViewPager(viewDataBinding.viewPager)

        viewDataBinding.directory.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            viewModel.directories.map { stringProvider.getString(it) })
        viewDataBinding.directory.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                RxBus.getInstance().send(GalleryDirectoriesEvent(viewModel.directories[position]))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(co.norrilin.culture.pegadaian.R.menu.menu_textview, menu)
        val actionView = menu?.findItem(R.id.action_textview)?.actionView as TextView
        actionView.text = stringProvider.getString("Next")
        actionView.setOnClickListener { galleryFragment.confirmSelection() }
        return true
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

    companion object {
        private const val EXTRA_GROUP_ITEM = "group_item"
        private const val EXTRA_IS_ADMIN = "is_admin"
        private const val EXTRA_IS_FROM_POST_COMPOSER = "is_from_post_composer"

        /**
         * groupItem is the group the post goes to (null lets the composer ask for one);
         * isFromPostComposer sends the picked media back to the composer that is open.
         */
        fun createIntent(context: Context, groupItem: GroupItem?, isAdmin: Boolean, isFromPostComposer: Boolean): Intent {
            val intent = Intent(context, MultipleMediaPickerV2Activity::class.java)
            intent.putExtra(EXTRA_GROUP_ITEM, groupItem)
            intent.putExtra(EXTRA_IS_ADMIN, isAdmin)
            intent.putExtra(EXTRA_IS_FROM_POST_COMPOSER, isFromPostComposer)
            return intent
        }
    }
}
