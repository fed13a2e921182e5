/*
 * Holds one feed item as a numeric feedType plus nullable content models, one per kind of item.
 * The companion functions route click and share checks to the model that feedType selects. Callers
 * set feedType and fill the matching field. Only that field is read, so a feedType whose field is
 * null yields null.
 */
package co.norrilin.android.viewmodel

import co.norrilin.android.v2.util.AppLogger

open class FeedViewModel {
  var feedType = 0
  var feedId = 0
  var post: PostViewModel? = null
  var unknown: UnknownViewModel? = null
  var media: MediaViewModel? = null
  var link: LinkViewModel? = null
  var feeling: FeelingViewModel? = null
  var recognition: RecognitionViewModel? = null
  var poll: PollViewModel? = null
  var leaderboard: LeaderboardViewModel? = null
  var video: VideoViewModel? = null
  var searchMetadata: SearchMetadataViewModel? = null
  var file: FileViewModel? = null
  var recognitionGroup: RecognitionGroupViewModel? = null
  var multipleMedia: MultipleMediaViewModel? = null
  var user: UserViewModel? = null

  /**
   * Converts the numeric id to decimal text, so feedId 42 gives "42".
   */
  fun getIdAsString(): String = feedId.toString()

  companion object {

    // feedType selects which content model answers; unknown types fall through to false
    fun isClickable(feed: FeedViewModel): Boolean? = when (feed.feedType) {
      // With feedType 0 but post null, the safe call returns null rather than false, which is why
      // the return type is Boolean?.
      0 -> feed.post?.isClickable()
      1 -> feed.media?.isClickable()
      2 -> feed.link?.isClickable()
      3 -> feed.feeling?.isClickable()
      4 -> feed.recognition?.isClickable()
      5 -> feed.poll?.isClickable()
      6 -> feed.leaderboard?.isClickable()
      8 -> feed.video?.isClickable()
      9 -> feed.file?.isClickable()
      10 -> feed.recognitionGroup?.isClickable()
      11 -> feed.multipleMedia?.isClickable()
      else -> {
        AppLogger.d("FeedViewModel: ", "Unrecognized click")
        false
      }
    }

    // Uses the same feedType numbering as isClickable, so 7 and any other unlisted value log and
    // return false.
    fun isShareable(feed: FeedViewModel): Boolean? = when (feed.feedType){
      0 ->  feed.post?.isShareable()
      1 -> feed.media?.isShareable()
      2 -> feed.link?.isShareable()
      3 -> feed.feeling?.isShareable()
      4 ->  feed.recognition?.isShareable()
      5 ->  feed.poll?.isShareable()
      6 ->  feed.leaderboard?.isShareable()
      8 ->  feed.video?.isShareable()
      9 ->  feed.file?.isShareable()
      10 ->  feed.recognitionGroup?.isShareable()
      11 ->  feed.multipleMedia?.isShareable()
      else -> {
        AppLogger.d("FeedViewModel: ", "Unrecognized click")
        false
      }
    }
  }
}
