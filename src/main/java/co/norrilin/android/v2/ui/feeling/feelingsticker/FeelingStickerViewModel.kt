/*
 * Both calls follow the same shape: show progress, run the request on the io scheduler, answer on
 * the ui scheduler, dismiss the dialog on either outcome, and keep the subscription in the
 * composite disposable. postFeeling builds nested request models before it sends.
 */
package co.norrilin.android.v2.ui.feeling.feelingsticker

import co.norrilin.android.model.datamodel.requestmodel.FeelingRequestModel
import co.norrilin.android.model.datamodel.requestmodel.PostItemRequestModel
import co.norrilin.android.model.datamodel.requestmodel.PostRequestModel
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider
import javax.inject.Inject

/**
 * Loads the stickers of one feeling and posts the feeling with the chosen sticker and reason. A
 * null group id leaves the group to the server (the general feed).
 */
class FeelingStickerViewModel @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider
) : BaseViewModel<FeelingStickerNavigator>(dataManager, schedulerProvider) {

    override fun onEvent(event: Any) {

    }

    fun loadStickers(feelingId: Int) {
        getNavigator()?.showProgressDialog()
        getCompositeDisposable().add(getDataManager().getFeelingSticker(feelingId).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe({ dataModel ->
            getNavigator()?.dismissProgressDialog()
            // A null data field becomes an empty list, so the grid shows no cells.
            getNavigator()?.showStickers(dataModel.data ?: ArrayList())
        }, { error ->
            getNavigator()?.dismissProgressDialog()
            getNavigator()?.onError(getErrorMessage(error))
        }))
    }

    fun postFeeling(feelingId: Int, stickerId: Int, reason: String?, groupId: Int?) {
        getNavigator()?.showProgressDialog()
        // Feeling type, sticker and reason go into one nested model; a null reason is passed on
        // unchanged.
        val feeling = FeelingRequestModel().setFeelingTypeId(feelingId).setFeelingStickerId(stickerId).setFeelingReason(reason)
        // Wraps the feeling as a post of type "feeling" with the group id, where null means no
        // group.
        val post = PostItemRequestModel().setPostType("feeling").setFeelingAttributes(feeling).setGroupId(groupId)
        // The response body is not read; success alone triggers onFeelingPosted.
        getCompositeDisposable().add(getDataManager().createPost(PostRequestModel().setPost(post)).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe({
            getNavigator()?.dismissProgressDialog()
            getNavigator()?.onFeelingPosted()
        }, { error ->
            getNavigator()?.dismissProgressDialog()
            // On failure onFeelingPosted is not called, so the screen does not finish and another
            // tap posts again.
            getNavigator()?.onError(getErrorMessage(error))
        }))
    }
}
