/*
 * Checks the poll texts, builds a poll post request and sends it through createPost, with the
 * navigator driving the keyboard, the progress dialog and the outcome.
 */
package co.norrilin.android.v2.ui.poll

import co.norrilin.android.model.datamodel.requestmodel.PollOptionsRequestModel
import co.norrilin.android.model.datamodel.requestmodel.PollRequestModel
import co.norrilin.android.model.datamodel.requestmodel.PostItemRequestModel
import co.norrilin.android.model.datamodel.requestmodel.PostRequestModel
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.util.DateUtil
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider
import javax.inject.Inject

/**
 * Posts a poll open to everyone who sees it: the question, its non-empty options (at least two)
 * and an expiration a week away, as WritePollModelHandler builds one. A null group id leaves the
 * group to the server (the general feed).
 */
class CreatePollViewModel @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider
) : BaseViewModel<CreatePollNavigator>(dataManager, schedulerProvider) {

    override fun onEvent(event: Any) {

    }

    fun postPoll(question: String, options: List<String>, isAdmin: Boolean, groupId: Int?) {
        // Trimming before filtering drops blank rows: [" Yes ", "", "No", "  "] becomes ["Yes",
        // "No"], which passes with two options.
        val filledOptions = options.map { it.trim() }.filter { it.isNotEmpty() }
        if (question.isBlank() || filledOptions.size < 2) {
            // Nothing is sent in this case, and the progress dialog is never shown.
            getNavigator()?.onError(StringProvider.getInstance().getString("Please fill the question and at least two options"))
            return
        }
        getNavigator()?.hideKeyboard()
        getNavigator()?.showProgressDialog()
        // The expiration is now plus WEEK_MILLIS, formatted by DateUtil.toDateString.
        val poll = PollRequestModel().setQuestion(question.trim()).setPrivacy("public_post")
                .setPollOptionsAttributes(ArrayList(filledOptions.map { PollOptionsRequestModel().setOption(it) }))
                .setExpiration(DateUtil.toDateString(System.currentTimeMillis() + WEEK_MILLIS))
        // groupId goes into the post as given, null included.
        val post = PostItemRequestModel().setPostType("poll").setAdminPost(isAdmin).setPollAttributes(poll).setGroupId(groupId)
        getCompositeDisposable().add(getDataManager().createPost(PostRequestModel().setPost(post)).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe({
            // In both branches the progress dialog is dismissed before success or error is
            // reported.
            getNavigator()?.dismissProgressDialog()
            getNavigator()?.onPollPosted()
        }, { error ->
            getNavigator()?.dismissProgressDialog()
            getNavigator()?.onError(getErrorMessage(error))
        }))
    }

    companion object {
        /**
         * 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
         */
        private const val WEEK_MILLIS = 7L * 24 * 60 * 60 * 1000
    }
}
