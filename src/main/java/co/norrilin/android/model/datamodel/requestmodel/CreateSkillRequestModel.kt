/*
 * Wraps a SkillRequestModel under the "skill" key, so the body nests as {"skill": {...}}.
 */
package co.norrilin.android.model.datamodel.requestmodel

import com.google.gson.annotations.SerializedName

class CreateSkillRequestModel {

    @SerializedName("skill")
    private var skill: SkillRequestModel? = null

    fun setSkill(skill: SkillRequestModel?): CreateSkillRequestModel {
        this.skill = skill
        return this
    }
}
