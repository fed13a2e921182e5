/*
 * Holds four activity counts read from the JSON keys feeling, recognition, posts and saved_posts,
 * each defaulting to zero.
 */
package co.norrilin.android.model.datamodel

import com.google.gson.annotations.SerializedName

data class ActivitiesDataModel(
    @SerializedName("feeling")
    val feeling: Int = 0,
    @SerializedName("recognition")
    val recognition: Int = 0,
    @SerializedName("posts")
    val posts: Int = 0,
    @SerializedName("saved_posts")
    val savedPosts: Int = 0
)
