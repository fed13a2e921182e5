/*
 * Lets the user choose who receives a recognition, with an "Individuals" tab and, when the stored
 * feature config allows "group_recognition", a "Groups" tab, shown in a ViewPager. onCreate reads
 * the source and group id from the intent, then asks RecognitionProvider for the recognition
 * config. The grouped-values, skills and max-receiver settings it returns are copied into fields,
 * and only then are the tab fragments built, so they receive those values. If the request fails,
 * the pager is still built with the defaults. Search text is broadcast on RxBus as a String, a
 * DataUpdateEvent from the bus clears the search box, and pressing back sends the group id as an
 * IntegerEvent.
 */
package co.norrilin.android.ui.appreciation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import co.norrilin.android.databinding.ActivityRecognitionTargetBinding
import co.norrilin.android.event.DataUpdateEvent
import co.norrilin.android.event.IntegerEvent
import co.norrilin.android.model.datamodel.AboutUsDataModel
import co.norrilin.android.model.datamodel.item.RecognitionConfigItem
import co.norrilin.android.modelhandler.BaseModelHandler
import co.norrilin.android.provider.RecognitionProvider
import co.norrilin.android.ui.BaseActivity
import co.norrilin.android.ui.selection.SelectEmployeeForRecognitionFragment
import co.norrilin.android.ui.selection.SelectGroupForRecognitionTargetFragment
import co.norrilin.android.util.RxBus
import co.norrilin.culture.pegadaian.R
import com.google.android.material.tabs.TabLayout
import com.orhanobut.hawk.Hawk
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class RecognitionTargetActivity : BaseActivity() {

    private lateinit var binding: ActivityRecognitionTargetBinding

    private lateinit var recognitionTargetItem: MutableList<RecognitionTargetItem>

    private var modelHandler: BaseModelHandler?=null

    private var configSubscription: Disposable? = null
    private var busSubscription: Disposable? = null

    /**
     * These three fields keep their defaults (false, false, 0) until the config callback
     * overwrites them. On error they are never overwritten.
     */
    private var groupedValues = false
    private var skills = false
    private var maxReceiver = 0

    private var recognitionSource: String? = null
    private var groupId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recognition_target)
        title = stringProvider.getString("Select Target")

        recognitionSource = intent.getStringExtra(EXTRA_RECOGNITION_SOURCE)
        // getIntExtra falls back to 0, so after this line groupId is 0 rather than null when the
        // extra is absent.
        groupId = intent.getIntExtra(EXTRA_GROUP_ID, 0)

        modelHandler = BaseModelHandler(this)
        supportActionBar?.setSubtitle(modelHandler?.groupName)
        // The pager is built only once the recognition config has been loaded
        setRecognitionConfig(Runnable {
            setupViewPager(binding.tabViewpager)
        })
        initSearchItem()
        initSubscriptionBus()
    }

    /**
     * Must only run after the config callback, because the fragments copy the settings fields at
     * creation. The offscreen limit equals the tab count, so every tab's fragment stays alive.
     * With two tabs, switching never recreates either one.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        loadRecognitionTargets()
        val adapter = ViewPagerAdapter(supportFragmentManager, recognitionTargetItem)
        viewPager.offscreenPageLimit = recognitionTargetItem.size
        viewPager.adapter = adapter
        initTabs(viewPager)
    }

    /**
     * Lives from onCreate until onDestroy and handles events on the main thread. Every event type
     * other than DataUpdateEvent is ignored.
     */
    private fun initSubscriptionBus() {
        busSubscription = RxBus.getInstance().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<Any> { event ->
                    if (event is DataUpdateEvent) {
                        // Clearing the box fires afterTextChanged, which broadcasts "" on the bus.
                        // The emptiness check avoids sending that again when the box is already
                        // empty.
                        if (binding.editTextSearch.text?.isNotEmpty() == true) {
                            binding.editTextSearch.setText("")
                        }
                    }
                }, Consumer<Throwable> { throwable -> throwable.printStackTrace() })
    }

    /**
     * Rebuilds the tab list from scratch. Individuals is always index 0. One Groups tab is
     * appended for each "group_recognition" entry in allowed_post_types. If Hawk holds no
     * "feature_config", the default FeatureConfig is used.
     */
    private fun loadRecognitionTargets() {
        val featureConfig = Hawk.get("feature_config",
                AboutUsDataModel.FeatureConfig())

        recognitionTargetItem = ArrayList()

        val selectEmployeeFragment = SelectEmployeeForRecognitionFragment.newInstance(
                recognitionSource,
                groupedValues,
                skills,
                maxReceiver
        )
        recognitionTargetItem.add(RecognitionTargetItem(selectEmployeeFragment, stringProvider.getString("Individuals")))

        featureConfig.allowed_post_types.forEach { type ->
            if (type == "group_recognition") {
                val selectGroupFragment = SelectGroupForRecognitionTargetFragment
                        .newInstance(recognitionSource, groupedValues, skills)
                recognitionTargetItem.add(RecognitionTargetItem(
                        selectGroupFragment, stringProvider.getString("Groups")))
            }
        }
    }

    override fun onBackPressed() {
        // Broadcasts the group id before super.onBackPressed() so that bus listeners get it as
        // this screen closes.
        RxBus.getInstance().send(groupId?.let { IntegerEvent().setValue(it) })
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Disposing both subscriptions stops late config results or bus events from touching the
        // binding after destruction.
        configSubscription?.dispose()
        busSubscription?.dispose()
        super.onDestroy()
    }

    /**
     * Both the success and the error consumer call afterLoad, so the pager appears either way. On
     * success the three settings fields are updated first. Both consumers run on the main thread
     * because of observeOn.
     */
    private fun setRecognitionConfig(afterLoad: Runnable) {
        val provider = RecognitionProvider.getInstance(this)
        configSubscription = provider.getRecognitionConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<RecognitionConfigItem> { item ->
                    groupedValues = item.isGroupedValues
                    skills = item.isSkills
                    maxReceiver = item.maxReceiver
                    afterLoad.run()
                }, Consumer<Throwable> { afterLoad.run() })
    }

    private fun initSearchItem() {
        binding.editTextSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Sends the full current text after every edit, including the programmatic clear
                // done in the bus handler.
                RxBus.getInstance().send(s.toString())
            }
        })
    }

    private fun initTabs(viewPager: ViewPager) {
        binding.tabLayout.setupWithViewPager(viewPager)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Keeps the pager page in step with the tapped tab.
                viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Returns the fragment instances built in loadRecognitionTargets. Page titles and count come
     * from the same list, so tabs, titles and pages share one order.
     */
    private class ViewPagerAdapter (
            fm: FragmentManager,
            private val items: List<RecognitionTargetItem>
    ) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int) = items[position].fragment
        override fun getPageTitle(position: Int) = items[position].title
        override fun getCount() = items.size
    }

    private class RecognitionTargetItem(
            val fragment: Fragment,
            val title: String
    )

    companion object {
        private const val EXTRA_RECOGNITION_SOURCE = "EXTRA_RECOGNITION_SOURCE"
        private const val EXTRA_GROUP_ID = "EXTRA_GROUP_ID"

        /**
         * groupId may be null here. The receiving side then reads 0 through getIntExtra's default.
         */
        fun start(context: Context, recognitionSource: String?, groupId: Int?) {
            val intent = Intent(context, RecognitionTargetActivity::class.java)
            intent.putExtra(EXTRA_RECOGNITION_SOURCE, recognitionSource)
            intent.putExtra(EXTRA_GROUP_ID, groupId)
            context.startActivity(intent)
        }
    }
}
