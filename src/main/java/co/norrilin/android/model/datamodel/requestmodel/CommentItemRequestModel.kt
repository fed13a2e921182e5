/*
 * Holds one comment's body: its text, an admin flag and mention metadata. The whole object is
 * meant to be nested inside CommentRequestModel, and each setter returns this instance so calls
 * chain.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class CommentItemRequestModel {

    @SerializedName("content")
    private var content: String? = null
    /**
     * A nullable Boolean, so an unset flag stays distinct from an explicit false.
     */
    @SerializedName("admin_comment")
    private var adminComment: Boolean? = null
    @SerializedName("meta_mentions")
    private var metaMentions: ArrayList<MetaMentionRequestModel>? = null

    fun setContent(content: String?): CommentItemRequestModel {
        this.content = content
        return this
    }

    fun setAdminComment(adminComment: Boolean?): CommentItemRequestModel {
        this.adminComment = adminComment
        return this
    }

    fun setMetaMentions(metaMentions: ArrayList<MetaMentionRequestModel>?): CommentItemRequestModel {
        this.metaMentions = metaMentions
        return this
    }
}
