package co.norrilin.android.viewmodel

import co.norrilin.android.v2.util.AppLogger

/**
 * Holds one field per content kind; the companion checks read only the field that matches feedType
 * and ignore the rest.
 */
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

  fun getIdAsString(): String = feedId.toString()

  companion object {

    // feedType selects which content model answers; unknown types fall through to false
    fun isClickable(it: FeedViewModel): Boolean? = when (it.feedType) {
      0 -> it.post?.isClickable()
      1 -> it.media?.isClickable()
      2 -> it.link?.isClickable()
      3 -> it.feeling?.isClickable()
      4 -> it.recognition?.isClickable()
      5 -> it.poll?.isClickable()
      6 -> it.leaderboard?.isClickable()
      8 -> it.video?.isClickable()
      9 -> it.file?.isClickable()
      10 -> it.recognitionGroup?.isClickable()
      11 -> it.multipleMedia?.isClickable()
      else -> {
        AppLogger.d("FeedViewModel: ", "Unrecognized click")
        false
      }
    }

    // Uses the same type mapping as isClickable, so null and fallback results behave the same way.
    fun isShareable(it: FeedViewModel): Boolean? = when (it.feedType){
      0 ->  it.post?.isShareable()
      1 -> it.media?.isShareable()
      2 -> it.link?.isShareable()
      3 -> it.feeling?.isShareable()
      4 ->  it.recognition?.isShareable()
      5 ->  it.poll?.isShareable()
      6 ->  it.leaderboard?.isShareable()
      8 ->  it.video?.isShareable()
      9 ->  it.file?.isShareable()
      10 ->  it.recognitionGroup?.isShareable()
      11 ->  it.multipleMedia?.isShareable()
      else -> {
        AppLogger.d("FeedViewModel: ", "Unrecognized click")
        false
      }
    }
  }
}
