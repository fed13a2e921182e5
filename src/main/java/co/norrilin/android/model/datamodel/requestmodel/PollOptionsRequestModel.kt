/*
 * Carries one poll option's text under the "option" key, set through a chaining setter.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class PollOptionsRequestModel {

    @SerializedName("option")
    private var option: String? = null

    fun setOption(option: String?): PollOptionsRequestModel {
        this.option = option
        return this
    }
}
