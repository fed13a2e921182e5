/*
 * Keeps one private message list that both loading and sending change, and posts that same list
 * through messagesLiveData after each change. conversationId must be set before either call,
 * because its -1 default would be sent as is. Calls run on the io scheduler and their results
 * arrive on the ui scheduler. Errors go to the navigator if one is set.
 */
package co.norrilin.android.v2.ui.conversation

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.data.model.Message
import co.norrilin.android.v2.data.remote.request.AddMessageRequest
import co.norrilin.android.v2.ui.base.BaseNavigator
import co.norrilin.android.v2.ui.base.BaseViewModel
import co.norrilin.android.v2.util.rx.SchedulerProvider
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * The messages of one conversation, oldest first; a sent message is added at the end.
 */
class ConversationViewModel @Inject constructor(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel<BaseNavigator>(dataManager, schedulerProvider) {

    /**
     * The draft text bound to the input field; it is cleared only after a send succeeds.
     */
    val message = ObservableField("")
    val messagesLiveData = MutableLiveData<List<Message>>()
    var conversationId = -1

    /**
     * The same list object is posted every time, so observers hold a reference that later changes
     * also reach.
     */
    private val messages = ArrayList<Message>()

    override fun onEvent(event: Any) {
    }

    /**
     * The chat API names users by their app user id.
     */
    fun isMine(message: Message) = message.userId == dataManager.userId.toString()

    fun loadMessages() {
        compositeDisposable.add(
            dataManager.getMessages(conversationId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(Consumer {
                    // A reload replaces the whole list, including any message appended by an
                    // earlier send.
                    messages.clear()
                    messages.addAll(it)
                    messagesLiveData.value = messages
                }, Consumer { throwable ->
                    navigator?.onError(getErrorMessage(throwable))
                })
        )
    }

    fun onSendClicked() {
        val body = message.get()?.trim()
        // Drafts that are blank or only whitespace are ignored. The trimmed text is what gets
        // sent, so "  hi " is sent as "hi".
        if (body.isNullOrEmpty()) return
        compositeDisposable.add(
            dataManager.addMessage(AddMessageRequest(conversationId, body))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(Consumer {
                    message.set("")
                    // The message the server returns is appended, so it shows last, as the newest.
                    messages.add(it)
                    messagesLiveData.value = messages
                }, Consumer { throwable ->
                    navigator?.onError(getErrorMessage(throwable))
                })
        )
    }
}
