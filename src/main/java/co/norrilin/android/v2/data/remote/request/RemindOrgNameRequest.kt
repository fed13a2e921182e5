/*
 * Gson-mapped payload holding only an email address under "email".
 */
package co.norrilin.android.v2.data.remote.request

import com.google.gson.annotations.SerializedName

data class RemindOrgNameRequest(
        @SerializedName("email")
        val email: String
)
