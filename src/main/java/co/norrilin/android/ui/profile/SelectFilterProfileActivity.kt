/*
 * Lists year periods, "All time" followed by each year from now back to the organization's
 * creation year, and returns the long-pressed one to the caller as an activity result. onCreate
 * binds the views, fills the list through setupRecyclerView, then attaches the long-click listener
 * that puts "year_period" into the result Intent and finishes. Callers build the launch Intent
 * with createIntent.
 */
package co.norrilin.android.ui.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.ui.BaseActivity
import co.norrilin.android.ui.util.listener.RecyclerViewItemLongClickListener
import co.norrilin.android.v2.util.PrefShareUtil
import co.norrilin.culture.pegadaian.R
import org.joda.time.DateTime
import java.util.ArrayList

class SelectFilterProfileActivity : BaseActivity() {

    @BindView(R.id.timeline_recycler_view)
    @JvmField
    var mRecyclerView: RecyclerView? = null

    private var provider: StringProvider? = null
    private var filterAdapter: SelectProfileFilterRecyclerViewAdapter ?= null
    private var isMyProfile = false
    private var yearPeriods = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_filter_profile)
        ButterKnife.bind(this)
        provider = StringProvider.getInstance()
        title = provider?.getString("Timeline")

        isMyProfile = intent.getBooleanExtra(EXTRA_IS_MY_PROFILE, false)

        filterAdapter = SelectProfileFilterRecyclerViewAdapter()
        setupRecyclerView()

        filterAdapter?.setOnItemLongClickListener(object : RecyclerViewItemLongClickListener {
            override fun onItemLongClick(position: Int) {
                // The "All time" row is returned as a null year_period. Any other row returns its
                // year text, for example "2021".
                val year = if (yearPeriods[position] == stringProvider.getString("All time")) null else yearPeriods[position]
                val intent = Intent()
                intent.putExtra("year_period", year)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })
    }

    /**
     * Appends to yearPeriods without clearing it, so it must run only once. With a creation year
     * of 2019 in 2021 the list becomes "All time", "2021", "2020", "2019". If the creation year is
     * later than the current year, only "All time" is added.
     */
    private fun loadYearPeriods() {
        val orgCreated = PrefShareUtil.getOrgCreated()
        yearPeriods.add(stringProvider.getString("All time"))
        val currentDate = DateTime.now()
        var currentYear = currentDate.year
        while (orgCreated.toInt() <= currentYear) {
            yearPeriods.add(currentYear.toString())
            currentYear -= 1
        }
    }

    /**
     * The periods are loaded before they are handed to the adapter, so the list is complete when
     * the RecyclerView first draws.
     */
    private fun setupRecyclerView() {
        loadYearPeriods()

        val layoutManager = LinearLayoutManager(this)
        mRecyclerView?.layoutManager = layoutManager
        mRecyclerView?.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
        filterAdapter?.setItems(yearPeriods)
        mRecyclerView?.adapter = filterAdapter
    }

    companion object {
        private const val EXTRA_IS_MY_PROFILE = "is_my_profile"
        fun createIntent(context: Context?, isMyProfile: Boolean): Intent {
            val intent = Intent(context, SelectFilterProfileActivity::class.java)
            intent.putExtra(EXTRA_IS_MY_PROFILE, isMyProfile)

            return intent
        }
    }
}
