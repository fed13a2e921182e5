/*
 * Shows a profile's activity rows in a list and opens a feed screen when a row is tapped. onCreate
 * makes this fragment the view model's navigator and gives the view model its origin.
 * onViewCreated attaches the adapter with this fragment as its click callback. When the view model
 * relays a user-data event, onUserDataReceived rebuilds the view model's rows from the user's
 * activities. A row click delivers a menu type string, which onItemClick maps to a feed activity,
 * passing the user id, profile id and name taken from the latest profile event.
 */
package co.norrilin.android.v2.ui.user.profile.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import co.norrilin.android.R
import co.norrilin.android.model.datamodel.UserDataModel
import co.norrilin.android.ui.feed.EmployeeFeelingActivity
import co.norrilin.android.ui.feed.EmployeeRecentPostsActivity
import co.norrilin.android.ui.feed.EmployeeRecognitionActivity
import co.norrilin.android.ui.feed.EmployeeSavedPostsActivity
import co.norrilin.android.v2.ui.base.BaseFragment
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.main.MainViewModel
import co.norrilin.android.v2.ui.user.profile.activities.adapter.ActivitiesAdapter
import javax.inject.Inject

/**
 * The constructor keeps origin and data as fields; the arguments Bundle only records whether the
 * origin is MainViewModel.ORIGIN. When the system recreates the fragment, the defaults apply, and
 * the origin is MainViewModel.ORIGIN again if the arguments say so.
 */
@SuppressLint("ValidFragment")
class ActivitiesFragment(
        private val origin: Any = Any(),
        private var data: UserDataModel = UserDataModel()
) : BaseFragment(), ActivitiesNavigator, ActivitiesAdapter.Callback {

    @Inject
    lateinit var activitiesAdapter: ActivitiesAdapter

    /**
     * Must be injected before onCreate runs, since onCreate calls it straight away.
     */
    @Inject
    lateinit var activitiesViewModel: ActivitiesViewModel

    /**
     * The base fragment reaches this screen's view model through this override.
     */
    override fun getBaseViewModel(): BaseViewModel<*> = activitiesViewModel

    override fun getLayoutId(): Int = R.layout.v2_fragment_activities

    fun getColumnCount(): Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a navigator, onEvent in the view model has nowhere to send user data.
        activitiesViewModel.setNavigator(this)
        // requireArguments throws if no arguments were set, so the fragment must carry them, as
        // newInstance provides. For example, newInstance(MainViewModel.ORIGIN, data) stores true,
        // so even a recreated fragment reports MainViewModel.ORIGIN; any other origin stores false
        // and falls back to the field.
        activitiesViewModel.setOrigin(if (requireArguments().getBoolean(EXTRA_MAIN_ORIGIN)) MainViewModel.ORIGIN else origin)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is set before the adapter is attached, so a click on any bound row reaches
        // onItemClick.
        activitiesAdapter.setCallback(this)
        view!!.findViewById<RecyclerView>(R.id.rvActivities).adapter = activitiesAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onUserDataReceived(user: UserDataModel) {
        // Clearing first makes each event replace the rows instead of appending to them; if the
        // user has no activities, the list stays empty.
        activitiesViewModel.clearItems()
        user.activities?.let {
            activitiesViewModel.buildItems(it)?.let {
                activitiesViewModel.addItems(it)
            }
        }
    }

    /**
     * The strings must match the menu types set in ActivitiesViewModel.buildItems; any other value
     * does nothing.
     */
    override fun onItemClick(menuType: String) {
        // context is null once the fragment is detached, and a click is ignored then.
        context?.let { mContext ->
            when (menuType) {
                "recent_post" -> startRecentPosts(mContext)
                "recognition_received" -> startRecognition(mContext)
                "save_post" -> startSavedPosts(mContext)
                "feeling_shared" -> startFeeling(mContext)
            }
        }
    }

    private fun startRecentPosts(context: Context) {
        // userId falls back to -1 until a profile event has arrived. profileId and the name stay
        // null until then; the feed's title is the colleague's name.
        val intent: Intent = EmployeeRecentPostsActivity.newIntent(context, activitiesViewModel.getUserProfile()?.userId ?: -1, activitiesViewModel.getProfileId(), activitiesViewModel.getUserProfile()?.fullName)
        context.startActivity(intent)
    }

    private fun startFeeling(context: Context) {
        // Same arguments and fallbacks as the recent posts screen, so these feeds open for the
        // same profile.
        val intent: Intent = EmployeeFeelingActivity.newIntent(context, activitiesViewModel.getUserProfile()?.userId ?: -1, activitiesViewModel.getProfileId(), activitiesViewModel.getUserProfile()?.fullName)
        context.startActivity(intent)
    }

    private fun startRecognition(context: Context) {
        val intent: Intent = EmployeeRecognitionActivity.newIntent(context, activitiesViewModel.getUserProfile()?.userId ?: -1, activitiesViewModel.getProfileId(), activitiesViewModel.getUserProfile()?.fullName)
        context.startActivity(intent)
    }

    private fun startSavedPosts(context: Context) {
        val intent: Intent = EmployeeSavedPostsActivity.newIntent(context, activitiesViewModel.getUserProfile()?.userId ?: -1, activitiesViewModel.getProfileId(), activitiesViewModel.getUserProfile()?.fullName)
        context.startActivity(intent)
    }

    companion object {
        private const val EXTRA_MAIN_ORIGIN = "main_origin"

        /**
         * The returned fragment's arguments record whether the origin is MainViewModel.ORIGIN;
         * origin and data live in its fields, so a recreated fragment has the constructor's
         * defaults.
         */
        fun newInstance(origin: Any, data: UserDataModel): ActivitiesFragment {
            val args = Bundle()
            // Equality with MainViewModel.ORIGIN is the only part of the origin that is stored in
            // the arguments.
            args.putBoolean(EXTRA_MAIN_ORIGIN, origin == MainViewModel.ORIGIN)
            val fragment = ActivitiesFragment(origin, data)
            fragment.arguments = args
            return fragment
        }
    }
}
