/*
 * Wires a conversation list to its view model: the activity observes the conversation LiveData,
 * pairs each conversation with its other participant, and hands the pairs to ConversationsAdapter,
 * which calls back here on a tap.
 */
package co.norrilin.android.v2.ui.listconversations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import co.norrilin.android.BR
import co.norrilin.android.databinding.V2ActivityListConversationsBinding
import co.norrilin.android.v2.data.model.Conversation
import co.norrilin.android.v2.ui.base.BaseActivity
import co.norrilin.android.v2.ui.conversation.ConversationActivity
import co.norrilin.culture.pegadaian.R
import javax.inject.Inject

/**
 * The signed-in user's conversations; a tap opens one. The list is fetched again each time the
 * screen comes back.
 */
class ListConversationsActivity : BaseActivity<V2ActivityListConversationsBinding, ListConversationsViewModel>(),
    ConversationsAdapter.Callback {

    @Inject
    override lateinit var viewModel: ListConversationsViewModel

    override val bindingVariableId = BR.viewModel

    override val layoutId = R.layout.v2_activity_list_conversations

    /**
     * Passing this as the callback lets the adapter be built at field initialisation; the adapter
     * only stores the reference.
     */
    private val adapter = ConversationsAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setNavigator(this)
        setUpToolbar(stringProvider.getString("Messages"), true)
        viewDataBinding.rvConversations.layoutManager = LinearLayoutManager(this)
        viewDataBinding.rvConversations.adapter = adapter
        // The observer is registered before onStart starts the first load, and LiveData delivers
        // only while the activity is started, so each reload result reaches the adapter while the
        // screen is shown.
        viewModel.conversationsLiveData.observe(this, Observer { conversations ->
            adapter.setItems(conversations.map { it to viewModel.otherParticipant(it) })
        })
    }

    override fun onStart() {
        super.onStart()
        viewModel.loadConversations()
    }

    override fun onConversationSelected(conversation: Conversation) {
        // ConversationActivity is built from the tapped conversation itself, not from its
        // position.
        startActivity(ConversationActivity.newIntent(this, conversation))
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, ListConversationsActivity::class.java)
    }
}
