package co.norrilin.android.viewmodel

import java.util.Date

/**
 * What every post shows besides its content: author, group, labels, counts and the state of the
 * current user's reactions.
 */
open class BaseFeedViewModel : AuthoredContent, Reactable, Taggable {
  var id = 0
  var postType: String = ""
  override var author: UserViewModel? = null
  override var createdAt: Date? = null
  override var group: GroupViewModel? = null
  var originalGroup: GroupViewModel? = null
  var originalAuthorName: String? = null
  var isRepost = false
  var isEdited = false
  var isLocked: Boolean? = false
  override var isLoved = false
  override var likeCount = 0
  override var commentCount = 0
  var viewCount = 0
  var shareCount = 0
  var isViewed = false
  var isTracked = false
  var isPinned = false
  var isSavedPost = false
  var canEdit = false
  var canDelete = false
  var canPin = false
  var isSharable = false
  var labels: Array<LabelViewModel>? = null
  override var taggedUsers: List<UserViewModel> = ArrayList()
  var mentions: ArrayList<MentionViewModel> = ArrayList()
  var comments: List<BaseCommentViewModel> = ArrayList()

  val idString: String
    get() = id.toString()

  val postId: Int
    get() = id

  open fun isClickable(): Boolean = isLocked != true

  open fun isShareable(): Boolean = isSharable
}
