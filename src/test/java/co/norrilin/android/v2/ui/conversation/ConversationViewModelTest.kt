package co.norrilin.android.v2.ui.conversation

import co.norrilin.android.server.StandInServer
import co.norrilin.android.v2.data.AppDataManager
import co.norrilin.android.v2.data.hawk.AppHawkHelper
import co.norrilin.android.v2.data.model.Metadata
import co.norrilin.android.v2.data.remote.request.CreateConversationRequest
import co.norrilin.android.v2.ui.TrampolineSchedulers
import co.norrilin.android.v2.ui.listconversations.ListConversationsViewModel
import co.norrilin.android.v2.ui.logIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConversationViewModelTest {

	private val server = StandInServer.fromSeedFile().also { System.setProperty("api.base.url", it.start()) }

	@After
	fun tearDown() {
		server.stop()
		System.clearProperty("api.base.url")
	}

	@Test
	fun aSentMessageIsKeptInItsListedConversation() {
		val dataManager = AppDataManager(AppHawkHelper()).logIn("ana@norrilin.co", "rahasia1")
		dataManager.storedChatToken = dataManager.getChatToken().blockingFirst().data!!
		val budi = Metadata(null, "budi-layer", "Budi Santoso")
		dataManager.createConversation(CreateConversationRequest(budi.userId, listOf(budi))).blockingFirst()

		val list = ListConversationsViewModel(dataManager, TrampolineSchedulers)
		list.loadConversations()
		val conversation = list.conversationsLiveData.value!!.single()
		assertEquals("Budi Santoso", list.otherParticipant(conversation)?.displayName)

		val viewModel = ConversationViewModel(dataManager, TrampolineSchedulers)
		viewModel.conversationId = conversation.id
		viewModel.message.set("Halo Budi")
		viewModel.onSendClicked()
		viewModel.loadMessages()

		val message = viewModel.messagesLiveData.value!!.single()
		assertEquals("Halo Budi", message.body)
		assertTrue(viewModel.isMine(message))
		assertEquals("", viewModel.message.get())
	}
}
