/*
 * Fetches the conversation list on the io scheduler and publishes it on the ui scheduler through
 * conversationsLiveData. It sets loading before each request and clears it when the request
 * returns; a failure goes to the navigator's onError instead.
 */
package co.norrilin.android.v2.ui.listconversations

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.data.model.Conversation
import co.norrilin.android.v2.data.model.Metadata
import co.norrilin.android.v2.ui.base.BaseNavigator
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * Loads the signed-in user's conversations from the chat API.
 */
class ListConversationsViewModel @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<BaseNavigator>(dataManager, schedulerProvider) {

    val conversationsLiveData = MutableLiveData<List<Conversation>>()
    val loading = ObservableBoolean(false)
    /**
     * A swipe to refresh runs the same load as onStart.
     */
    val refreshListener = SwipeRefreshLayout.OnRefreshListener { loadConversations() }

    override fun onEvent(event: Any) {
    }

    fun loadConversations() {
        loading.set(true)
        compositeDisposable.add(
            dataManager.getConversations()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(Consumer {
                    // loading is cleared in both the success and the failure branch, so a spinner
                    // bound to it stops either way.
                    loading.set(false)
                    // If two loads overlap, each result replaces the value, and the last one to
                    // return stays.
                    conversationsLiveData.value = it
                }, Consumer { throwable ->
                    loading.set(false)
                    navigator?.onError(getErrorMessage(throwable))
                })
        )
    }

    /**
     * The other participant: the metadata whose user is not the signed-in one (by layer id).
     */
    fun otherParticipant(conversation: Conversation): Metadata? {
        val layerId = dataManager.userData.layerId
        // Falls back to the first entry when every metadata entry carries the signed-in layer id,
        // and yields null for an empty metadata list.
        return conversation.metadata.firstOrNull { it.userId != layerId } ?: conversation.metadata.firstOrNull()
    }
}
