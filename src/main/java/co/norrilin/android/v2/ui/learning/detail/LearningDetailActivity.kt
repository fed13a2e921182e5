/*
 * Shows one learning plan and its missions. The launching intent carries the plan id, title,
 * description and start and end dates; onCreate copies them into the view model and derives the
 * date range, expired flag and remaining time from them. Missions load through the view model on
 * every onStart, and the list it emits through LiveData is copied into the bound item list. A
 * tapped mission goes to the view model, which calls back onFeedAction to open a post or show the
 * quiz dialog.
 */
package co.norrilin.android.v2.ui.learning.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import co.norrilin.android.BR
import co.norrilin.android.databinding.V2ActivityLearningDetailBinding
import co.norrilin.android.model.datamodel.FeedDataModel
import co.norrilin.android.util.DateUtil
import co.norrilin.android.util.RxBus
import co.norrilin.android.v2.data.event.UserProfileRefreshEvent
import co.norrilin.android.v2.data.model.Mission
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.android.v2.ui.learning.adapter.ItemMissionViewModel
import co.norrilin.android.v2.ui.learning.adapter.MissionAdapter
import co.norrilin.android.v2.ui.popupquiz.PopupQuizDialogFragment
import co.norrilin.culture.pegadaian.R
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import java.util.Calendar
import javax.inject.Inject
import kotlinx.android.synthetic.main.v2_activity_learning_detail.*

class LearningDetailActivity : BaseActivity<V2ActivityLearningDetailBinding, LearningDetailViewModel>(),
    MissionAdapter.Callback,
    LearningDetailNavigator,
    HasSupportFragmentInjector {

    @Inject
    override lateinit var viewModel: LearningDetailViewModel

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var missionAdapter: MissionAdapter

    @Inject
    lateinit var linearLayoutManager: LinearLayoutManager

    override val bindingVariableId = BR.viewModel

    override val layoutId = R.layout.v2_activity_learning_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator is set first, so that later openMission or load errors can reach this
        // screen.
        viewModel.setNavigator(this)
        // The observer is registered here, before onStart starts the first load, and it receives
        // values only while this activity is started.
        observeMissions()
        // If the extra is absent this becomes -1, and that value is passed unchanged to
        // loadMissions.
        viewModel.missionId = intent.getIntExtra(EXTRA_MISSIONS_ID, -1)
        viewModel.title.set(intent.getStringExtra(EXTRA_TITLE))
        viewModel.description.set(intent.getStringExtra(EXTRA_DESCRIPTION))
        // endAt is kept on the view model because toItemModels hands it to every mission item; it
        // is empty when the extra is missing.
        viewModel.endAt = intent.getStringExtra(EXTRA_END_AT) ?: ""
        // Both instants are parsed and reformatted with the same day, full month name and year
        // pattern, joined by " - ".
        viewModel.dateRange.set(DateUtil.format(DateUtil.parse(intent.getStringExtra(EXTRA_START_AT)), "d MMMM yyyy") + " - " + DateUtil.format(DateUtil.parse(viewModel.endAt), "d MMMM yyyy"))
        // Expired only when the current time is strictly after the end instant.
        viewModel.expired.set(Calendar.getInstance().time.after(DateUtil.parse(viewModel.endAt)))
        // Computed once at creation, so it does not change while the screen stays open.
        viewModel.remainingTime.set(viewModel.formatRemaining(viewModel.endAt))
        setUpToolbar(stringProvider.getString("My Learning Plan"), true)
    }

    // Runs on every onStart. It sets the same adapter and layout manager again and reloads, so the
    // list is refreshed each time the screen becomes visible, for example after returning from a
    // post or quiz.
    fun setUpRecyclerView() {
        missionAdapter.setListener(this)
        rvMission.adapter = missionAdapter
        rvMission.layoutManager = linearLayoutManager
        viewModel.loadMissions(viewModel.missionId)
    }

    override fun onStart() {
        super.onStart()
        setUpRecyclerView()
        // A profile refresh is broadcast on every start, not only the first one.
        RxBus.getInstance().send(UserProfileRefreshEvent())
    }

    private fun observeMissions() {
        // Each emitted list replaces the bound missionItems in full.
        viewModel.missionsLiveData.observe(this, Observer<ArrayList<ItemMissionViewModel>> {
            viewModel.replaceItems(it)
        })
    }

    override fun onMissionSelected(mission: Mission) {
        viewModel.openMission(mission)
    }

    // Event types other than the two handled here do nothing.
    override fun onFeedAction(post: FeedDataModel, eventType: String, targetId: Int) {
        when (eventType) {
            "post.view" -> {
                // The last argument is true only when the post has video media.
                openPostDetail(post.postTypeV2, post.id, post.media?.video != null)
            }
            "quiz.answer" -> {
                val ft = supportFragmentManager.beginTransaction()

                // Any quiz dialog already showing under the same tag is removed in the same
                // transaction, so only one popup exists at a time.
                supportFragmentManager.findFragmentByTag("POPUP_QUIZ").also {
                    it?.let(ft::remove)
                }
                // show commits the transaction that also holds the removal.
                PopupQuizDialogFragment.newInstance(targetId)
                    .show(ft, "POPUP_QUIZ")
            }
        }
    }

    override fun supportFragmentInjector() = fragmentDispatchingAndroidInjector

    companion object {

        /**
         * These keys tie start() to the reads in onCreate and must stay identical in both.
         */
        private const val EXTRA_MISSIONS_ID = "extra_missions_id"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_DESCRIPTION = "extra_description"
        private const val EXTRA_END_AT = "extra_end_at"
        private const val EXTRA_START_AT = "extra_start_at"

        /**
         * description may be null; onCreate passes it to the view model as read.
         */
        fun start(
            context: Context,
            title: String,
            description: String?,
            missionId: Int,
            endAt: String,
            startAt: String
        ) {
            val intent = Intent(context, LearningDetailActivity::class.java)
            intent.putExtra(EXTRA_MISSIONS_ID, missionId)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_DESCRIPTION, description)
            intent.putExtra(EXTRA_END_AT, endAt)
            intent.putExtra(EXTRA_START_AT, startAt)
            context.startActivity(intent)
        }
    }
}
