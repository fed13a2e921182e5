/*
 * Holds one feed post as parsed from JSON by Gson. Each property's @SerializedName gives its JSON
 * key, so the Kotlin name can differ from it; for example, the "notification" key fills
 * subscribed. Status flags and content blocks are nested data models. The nullable content
 * properties, such as thought, media, poll and link, stay null when their key is absent.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, which Gson
 * can call. Keys missing from the JSON therefore keep these defaults: a post without "id" gets -1,
 * and one without "lovers_count" gets 0. Each default ArrayList is a new instance per object, so
 * adding to one post's hashtags leaves other posts unchanged. Unlike the other lists, labels
 * defaults to null rather than empty, so readers must handle both null and an empty list. As a
 * data class, its equals, hashCode and copy cover all of these properties.
 */
data class FeedDataModel(
    @SerializedName("id")
    val id: Int = -1,
    @SerializedName("visibility")
    val visibility: String = "",
    @SerializedName("post_type")
    val postType: String = "",
    @SerializedName("post_type_v2")
    val postTypeV2: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("deletable")
    val deletable: Boolean = false,
    @SerializedName("anonymous")
    val anonymous: Boolean = false,
    @SerializedName("admin_post")
    val adminPost: Boolean = false,
    @SerializedName("edit_status")
    val editStatus: EditStatusDataModel = EditStatusDataModel(false, false),
    @SerializedName("save_status")
    val saveStatus: SaveStatusDataModel = SaveStatusDataModel(false, false),
    @SerializedName("repost_status")
    val repostStatus: RepostStatusDataModel = RepostStatusDataModel(false, false),
    @SerializedName("editable")
    val editable: Boolean = false,
    @SerializedName("edited")
    val edited: Boolean = false,
    @SerializedName("highlightable")
    val highlightable: Boolean = false,
    @SerializedName("highlighted")
    val highlighted: Boolean = false,
    @SerializedName("thought")
    val thought: ThoughtDataModel? = null,
    @SerializedName("media")
    val media: MediaDataModel? = null,
    @SerializedName("multiple_media")
    val multipleMedia: MultipleMediaDataModel? = null,
    @SerializedName("feeling")
    val feeling: FeelingDataModel? = null,
    @SerializedName("recognition")
    val recognition: RecognitionDataModel? = null,
    @SerializedName("group_recognition")
    val groupRecognition: RecognitionGroupDataModel? = null,
    @SerializedName("poll")
    val poll: PollDataModel? = null,
    @SerializedName("link")
    val link: LinkDataModel? = null,
    @SerializedName("leaderboard")
    val leaderboard: LeaderboardDataModel? = null,
    @SerializedName("attachment")
    val attachment: AttachmentDataModel? = null,
    @SerializedName("pinnable")
    val pinnable: Boolean = false,
    @SerializedName("pinned")
    val pinned: Boolean = false,
    @SerializedName("loved")
    val loved: Boolean = false,
    @SerializedName("reaction")
    val reaction: String? = null,
    @SerializedName("viewed")
    val viewed: Boolean = false,
    @SerializedName("lovers_count")
    val loversCount: Int = 0,
    @SerializedName("viewers_count")
    val viewersCount: Int = 0,
    @SerializedName("comments_count")
    val commentsCount: Int = 0,
    @SerializedName("shares_count")
    val sharesCount: Int = 0,
    @SerializedName("hashtags")
    val hashtags: ArrayList<HashtagDataModel> = ArrayList(),
    @SerializedName("group")
    val group: GroupDataModel? = null,
    @SerializedName("user")
    val user: UserDataModel? = null,
    @SerializedName("tagged_users")
    val taggedUsers: ArrayList<UserDataModel> = ArrayList(),
    @SerializedName("comments")
    val comments: ArrayList<CommentDataModel> = ArrayList(),
    @SerializedName("label")
    val label: LabelDataModel? = null,
    @SerializedName("labels")
    val labels: ArrayList<LabelDataModel>? = null,
    @SerializedName("locked")
    val locked: Boolean = false,
    @SerializedName("notification")
    val subscribed: Boolean = false,
    @SerializedName("search_metadata")
    val searchMetadata: SearchMetadataDataModel? = null
)
