package co.norrilin.android.viewmodel

import java.io.Serializable
import java.util.Date

/**
 * What every post shows besides its content: author, group, labels, counts and the state of the
 * current user's reactions.
 */
open class BaseFeedViewModel : AuthoredContent, Reactable, Taggable, Serializable {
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
  @get:JvmName("canEdit")
  var canEdit = false
  @get:JvmName("canDelete")
  var canDelete = false
  @get:JvmName("canPin")
  var canPin = false
  @get:JvmName("canReport")
  var canReport = true
  @get:JvmName("canRepost")
  var canRepost = false
  @get:JvmName("canSave")
  var canSave = false
  var isOwner = false
  @get:JvmName("canHighlight")
  var canHighlight = false
  var isHighlighted = false
  var isSubscribed = false
  var isAnnouncement = false
  var isAdminPost = false
  var isSharable = false
  /** The id of the post this one reposts; its own id when it is no repost. */
  var originalPostId = 0
  var hashtags: ArrayList<String> = ArrayList()
  var labels: Array<LabelViewModel>? = null
  /** The post's own label, as the server sends it beside the list. */
  var label: LabelViewModel? = null
  override var taggedUsers: ArrayList<UserViewModel> = ArrayList()
  var mentions: ArrayList<MentionViewModel> = ArrayList()
  var comments: List<BaseCommentViewModel> = ArrayList()

  val idString: String
    get() = id.toString()

  val postId: Int
    get() = id

  open fun isClickable(): Boolean = isLocked != true

  open fun isShareable(): Boolean = isSharable

  /** Comments are closed on a locked post. */
  fun isCommentable(): Boolean = isLocked != true

  /** A post whose notifications the current user has not turned on. */
  fun isMuted(): Boolean = !isSubscribed

  /**
   * countLove and countUnlove count the current user's love and unlove at once, before the post comes
   * back from the server.
   */
  fun countLove() {
    isLoved = true
    likeCount++
  }

  fun countUnlove() {
    isLoved = false
    likeCount--
  }
}
