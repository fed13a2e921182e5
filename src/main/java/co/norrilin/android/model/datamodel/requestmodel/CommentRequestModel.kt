/*
 * Wraps a CommentItemRequestModel under the "comment" key, giving the nested shape {"comment":
 * {...}}.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class CommentRequestModel {

    @SerializedName("comment")
    private var comment: CommentItemRequestModel? = null

    fun setComment(comment: CommentItemRequestModel?): CommentRequestModel {
        this.comment = comment
        return this
    }
}
