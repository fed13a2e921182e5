/*
 * Groups several MediaDataModel resources under one caption and one mention list, and each
 * defaults to empty when the JSON omits it.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

data class MultipleMediaDataModel(
        @SerializedName("resources") val resources: ArrayList<MediaDataModel> = ArrayList(),
        @SerializedName("caption") val caption: String = "",
        @SerializedName("meta_mentions") val metaMentions: ArrayList<MetaMentionDataModel> = ArrayList()
)
