/*
 * Shows a user's profile and routes its actions to other screens. onCreate gives the injected view
 * model the user id and the source, and makes this fragment its navigator. onViewCreated wires the
 * change-password and period buttons and starts a load. The view model answers through the
 * navigator, chiefly showProfile, which places the child sections in one transaction. A period
 * picked in the picker comes back through onActivityResult and reloads the profile for that range.
 */
package co.norrilin.android.v2.ui.user.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import co.norrilin.android.databinding.V2FragmentUserProfileBinding
import co.norrilin.android.model.datamodel.UserDataModel
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.ui.feed.EmployeeRecognitionActivity
import co.norrilin.android.ui.profile.SelectFilterProfileActivity
import co.norrilin.android.v2.data.model.Conversation
import co.norrilin.android.v2.ui.base.BaseFragment
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.ui.conversation.ConversationActivity
import co.norrilin.android.v2.ui.main.MainViewModel
import co.norrilin.android.v2.ui.user.changepassword.ChangePasswordActivity
import co.norrilin.android.v2.ui.user.editprofile.EditProfileActivity
import co.norrilin.android.v2.ui.user.profile.activities.ActivitiesFragment
import co.norrilin.android.v2.ui.user.profile.learninghistory.LearningHistoryFragment
import co.norrilin.android.v2.ui.user.profile.skills.SkillsFragment
import co.norrilin.android.v2.ui.user.profile.values.ValuesFragment
import co.norrilin.culture.pegadaian.R
import javax.inject.Inject

/**
 * A user's profile page, in the main screen's profile tab or in UserProfileV2Activity. The source
 * (MainViewModel.ORIGIN on the main screen, which the arguments keep for a recreated page) picks
 * which events the page and its activities section exchange. Each load puts the sections in
 * place: activities, values, skills when the organization uses them, and the learning history on
 * the user's own profile when missions are on.
 */
class UserProfileV2Fragment : BaseFragment(), UserProfileNavigator {

    @Inject
    lateinit var viewModel: UserProfileViewModel

    /**
     * Set by newInstance on the new instance only. After recreation, onCreate restores it from the
     * arguments just for the main origin; in every other case it stays null.
     */
    private var source: Any? = null

    override fun getBaseViewModel(): BaseViewModel<*> = viewModel

    override fun getLayoutId(): Int = R.layout.v2_fragment_user_profile

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set first, so the view model's callbacks, including those that answer loadProfile, reach
        // this fragment.
        viewModel.setNavigator(this)
        // -1 when the argument is missing.
        viewModel.userId = requireArguments().getInt(EXTRA_USER_ID, -1)
        if (requireArguments().getBoolean(EXTRA_MAIN_ORIGIN)) source = MainViewModel.ORIGIN
        viewModel.source = source
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewDataBinding as V2FragmentUserProfileBinding).changePasswordButton.setOnClickListener {
            startActivity(ChangePasswordActivity.newIntent(requireContext()))
        }
        (viewDataBinding as V2FragmentUserProfileBinding).timeFilterButton.setOnClickListener {
            // The flag tells the period picker whether the shown user is the one held by
            // dataManager. The picked period returns to onActivityResult under
            // REQUEST_YEAR_PERIOD.
            startActivityForResult(SelectFilterProfileActivity.createIntent(context, viewModel.userId == viewModel.dataManager.userId), REQUEST_YEAR_PERIOD)
        }
        // Loads without period bounds; the result comes back through showProfile.
        viewModel.loadProfile()
    }

    /**
     * The period picked: a year gives its counts from its first to its last day; "All time" (no
     * year) gives the counts of all time.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_YEAR_PERIOD && resultCode == Activity.RESULT_OK) {
            // A missing result intent or a missing extra counts as All time, so both bounds go to
            // loadProfile as null.
            val year = data?.getStringExtra("year_period")
            viewModel.timeFilter.set(year ?: StringProvider.getInstance().getString("All time"))
            viewModel.loadProfile(year?.let { "$it-01-01" }, year?.let { "$it-12-31" })
        }
    }

    override fun showProfile(
        hasSkills: Boolean,
        hasGroupedValues: Boolean,
        profileViewModel: co.norrilin.android.viewmodel.UserProfileViewModel,
        data: UserDataModel
    ) {
        viewModel.loading.set(false)
        // commitNow, so that the activities section listens before the view model sends the
        // profile's events
        val transaction = childFragmentManager.beginTransaction()
        // Added only when the container is empty. Later loads, such as a new period or a refresh,
        // keep the same activities section instead of building another.
        if (childFragmentManager.findFragmentById(R.id.activitiesContainer) == null) {
            // With no source, as after recreation outside the main screen, the fragment itself is
            // passed on.
            transaction.replace(R.id.activitiesContainer, ActivitiesFragment.newInstance(source ?: this, data))
        }
        // The values section is rebuilt on every load, so it shows the latest data and grouping.
        transaction.replace(R.id.valuesContainer, ValuesFragment.newInstance(data, hasGroupedValues))
        // Skills are put in only when the organization uses them.
        if (hasSkills) transaction.replace(R.id.skillsContainer, SkillsFragment.newInstance(data))
        // Learning history is added once, and only for the user held by dataManager while missions
        // are on.
        if (viewModel.isMission && viewModel.userId == viewModel.dataManager.userId
            && childFragmentManager.findFragmentById(R.id.learningHistoryContainer) == null) {
            transaction.replace(R.id.learningHistoryContainer, LearningHistoryFragment.newInstance())
        }
        transaction.commitNow()
    }

    override fun refreshProfile() {
        viewModel.loadProfile()
    }

    override fun openEditProfile() {
        startActivity(EditProfileActivity.createIntent(requireContext()))
    }

    override fun openRecognitions() {
        // A null user id goes out as -1.
        startActivity(EmployeeRecognitionActivity.newIntent(requireContext(), viewModel.userId ?: -1, null, viewModel.userName.get()))
    }

    override fun openValues() {
        val binding = viewDataBinding as V2FragmentUserProfileBinding
        // Scrolls until the values container's top offset reaches the top of the scroll view.
        binding.scrollView.smoothScrollTo(0, binding.valuesContainer.top)
    }

    override fun shareProfile(url: String?, name: String?, title: String?) {
        // Nulls and empty strings are dropped and the rest are joined by new lines. Example: name
        // N, an empty title and url U give the two lines N and U.
        val text = listOfNotNull(name, title, url).filter { it.isNotEmpty() }.joinToString("\n")
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        // The chooser is titled with the name.
        startActivity(Intent.createChooser(intent, name))
    }

    override fun openConversation(conversation: Conversation) {
        startActivity(ConversationActivity.newIntent(requireContext(), conversation))
    }

    companion object {
        private const val EXTRA_USER_ID = "user_id"
        private const val EXTRA_MAIN_ORIGIN = "main_origin"
        /**
         * The request code that onActivityResult matches to the period picker.
         */
        private const val REQUEST_YEAR_PERIOD = 1

        /**
         * The source object stays only on this instance. The arguments keep the user id and
         * whether the source is the main origin.
         */
        fun newInstance(source: Any, userId: Int): UserProfileV2Fragment {
            val fragment = UserProfileV2Fragment()
            fragment.source = source
            fragment.arguments = Bundle().apply { putInt(EXTRA_USER_ID, userId); putBoolean(EXTRA_MAIN_ORIGIN, source == MainViewModel.ORIGIN) }
            return fragment
        }
    }
}
