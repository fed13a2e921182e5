/*
 * Parses small JSON posts with Gson into FeedDataModel, converts them with
 * Happy5DataBridge.toFeedViewModel, and checks which view model slot each post_type fills. The
 * first test is table-driven: each case gives the post_type value with its payload, the expected
 * feedType number, and a getter that reads one value back from the slot that type should fill. The
 * second test checks that counts, love state, timestamp, author, labels and ownership flags all
 * land on the content slot.
 */
package co.norrilin.android.databridge

import co.norrilin.android.model.datamodel.FeedDataModel
import co.norrilin.android.viewmodel.BaseFeedViewModel
import co.norrilin.android.viewmodel.FeedViewModel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class Happy5DataBridgeTest {

	/**
	 * Every case passes 7 as the second argument. In the second test the post's user id is also 7,
	 * and canDelete comes out true.
	 */
	private fun toFeed(json: String): FeedViewModel =
		Happy5DataBridge.toFeedViewModel(Gson().fromJson(json, FeedDataModel::class.java), 7)

	@Test
	fun eachPostTypeFillsItsOwnViewModel() {
		// Each payload is spliced in right after "post_type": in the template below, so a case's
		// string is the type name plus any sibling keys. An unknown name gives feedType -1 and
		// fills the unknown slot. A media post that carries a nested video becomes type 8 and
		// fills the video slot instead of type 1.
		val cases = listOf<Triple<String, Int, (FeedViewModel) -> Any?>>(
			Triple("\"thought\",\"thought\":{\"content\":\"Hi\"}", 0, { it.post?.text }),
			Triple("\"media\",\"media\":{\"secure_url\":\"p.jpg\"}", 1, { it.media?.url }),
			Triple("\"link\",\"link\":{\"domain\":\"a.b\"}", 2, { it.link?.domain }),
			Triple("\"feeling\",\"feeling\":{\"title\":\"Happy\"}", 3, { it.feeling?.feelingName }),
			Triple("\"recognition\",\"recognition\":{\"users\":[{\"id\":3}]}", 4, { it.recognition?.users?.get(0)?.id }),
			Triple("\"poll\",\"poll\":{\"poll_options\":[{\"option\":\"Yes\"}]}", 5, { it.poll?.options?.get(0)?.text }),
			Triple("\"leaderboard\",\"leaderboard\":{\"leaderboard_type\":\"awesome\"}", 6, { it.leaderboard?.leaderboardType }),
			Triple("\"mystery\"", -1, { it.unknown != null }),
			Triple("\"media\",\"media\":{\"secure_url\":\"t.jpg\",\"video\":{\"secure_url\":\"v.mp4\"}}", 8, { it.video?.url }),
			Triple("\"attachment\",\"attachment\":{\"file_size\":1536}", 9, { it.file?.fileSize }),
			Triple("\"group_recognition\",\"group_recognition\":{\"group\":{\"name\":\"Ops\"}}", 10, { it.recognitionGroup?.targetGroup?.name }),
			Triple("\"multiple_media\",\"multiple_media\":{\"resources\":[{\"secure_url\":\"a\"},{}]}", 11, { it.multipleMedia?.medias?.size }))
		// Entries match the cases by index. "1.5 KB" comes from file_size 1536, since 1536 / 1024
		// = 1.5. The final 2 counts both resources of the multiple_media case, so the empty object
		// still becomes a media entry. "awesome" maps to leaderboardType 1.
		val expected = listOf<Any>("Hi", "p.jpg", "a.b", "Happy", 3, "Yes", 1, true, "v.mp4", "1.5 KB", "Ops", 2)

		cases.forEachIndexed { i, (fields, type, content) ->
			val feed = toFeed("{\"id\":5,\"lovers_count\":2,\"post_type\":$fields}")
			// The case's own fields string is the assertion message, so a failure names the post
			// type that broke.
			assertEquals(fields, type, feed.feedType)
			assertEquals(fields, expected[i], content(feed))
		}
	}

	@Test
	fun sharedPartsCountsAndOwnershipGoToTheContent() {
		val feed = toFeed("{\"id\":5,\"post_type\":\"thought\",\"lovers_count\":2,\"comments_count\":4,\"loved\":true," +
			"\"created_at\":\"2020-01-31T08:00:00.000+07:00\",\"user\":{\"id\":7,\"full_name\":\"Ana\"}," +
			"\"group\":{\"id\":1,\"group_type\":\"closed\"},\"labels\":[{\"id\":9,\"title\":\"News\"}]}")
		val post: BaseFeedViewModel = feed.post!!

		assertEquals(2, post.likeCount)
		assertEquals(4, post.commentCount)
		assertTrue(post.isLoved)
		// The +07:00 offset in created_at is honored, so the expected millis is the UTC instant,
		// seven hours before the written clock time.
		assertEquals(1580432400000L, post.createdAt!!.time)
		assertEquals("Ana", post.author!!.name)
		assertTrue(post.canDelete)
		// With the post placed in a group whose group_type is "closed", isShareable() returns
		// false.
		assertEquals(false, post.isShareable())
		assertEquals("News", post.labels!![0].name)
	}
}
