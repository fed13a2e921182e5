/*
 * Opens a conversation passed in through newIntent. onCreate registers the screen as navigator and
 * gives the conversation id to the view model. It then sets the toolbar title, sets up the message
 * list, observes the view model's messages and asks it to load them. Each list that arrives
 * replaces the adapter's rows and scrolls to the last one.
 */
package co.norrilin.android.v2.ui.conversation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import co.norrilin.android.BR
import co.norrilin.android.databinding.V2ActivityConversationBinding
import co.norrilin.android.v2.data.model.Conversation
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.culture.pegadaian.R
import javax.inject.Inject

/**
 * One conversation: its messages and a field to send a new one. The title is the other
 * participant's name, taken from the conversation's metadata.
 */
class ConversationActivity : BaseActivity<V2ActivityConversationBinding, ConversationViewModel>() {

    @Inject
    override lateinit var viewModel: ConversationViewModel

    override val bindingVariableId = BR.viewModel

    override val layoutId = R.layout.v2_activity_conversation

    /**
     * The lambda is only run from the adapter's getItemViewType, by which time injection has set
     * viewModel, so creating the adapter at field init does not touch it.
     */
    private val adapter = MessagesAdapter { viewModel.isMine(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        // The conversation extra is required; without it this line throws.
        val conversation = intent.getParcelableExtra<Conversation>(EXTRA_CONVERSATION)!!
        // Must be set before loadMessages and onSendClicked, since both send this id.
        viewModel.conversationId = conversation.id
        val layerId = viewModel.dataManager.userData.layerId
        // Uses the first metadata entry whose userId differs from the user's layerId. For example,
        // entries for the user and one other person give the other person's displayName. With no
        // such entry the title is empty.
        setUpToolbar(conversation.metadata.firstOrNull { it.userId != layerId }?.displayName ?: "", true)
        // stackFromEnd keeps a short list pinned to the bottom, as chats usually are.
        viewDataBinding.rvMessages.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        viewDataBinding.rvMessages.adapter = adapter
        viewModel.messagesLiveData.observe(this, Observer {
            adapter.setItems(it)
            // The newest message is the last item, so the list scrolls to itemCount - 1.
            viewDataBinding.rvMessages.scrollToPosition(adapter.itemCount - 1)
        })
        // The observer is already registered, so the loaded list reaches the adapter through it.
        viewModel.loadMessages()
    }

    companion object {
        private const val EXTRA_CONVERSATION = "conversation"

        fun newIntent(context: Context, conversation: Conversation): Intent =
            Intent(context, ConversationActivity::class.java).putExtra(EXTRA_CONVERSATION, conversation)
    }
}
