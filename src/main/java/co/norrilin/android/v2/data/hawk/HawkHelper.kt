/*
 * Declares the persisted settings the app reads and writes: user and organization profile, session
 * tokens, login state, theme colours and feature flags. Members declared with var can be read and
 * written, the four colours can only be read, and the set* functions only write. AppHawkHelper
 * backs every member with the Hawk store.
 */
package co.norrilin.android.v2.data.hawk

import co.norrilin.android.model.datamodel.AboutUsDataModel
import co.norrilin.android.model.datamodel.FabModel
import co.norrilin.android.model.datamodel.NotificationDataModel
import co.norrilin.android.model.datamodel.UserDataModel

interface HawkHelper {
    var userData: UserDataModel
    var listActivities: List<NotificationDataModel>
    var isLoggedIn: Boolean
    var userId: Int
    var whatsappDisabledNumbers: ArrayList<Int>
    var listColleagues: List<UserDataModel>
    fun setDisableLogOut(value: Boolean)
    var isResetPasswordAllowed: Boolean
    fun setOrgId(value: Int)
    val primaryColor: String
    val recognitionColor: String
    val feelingColor: String
    val surveyColor: String
    var userEmail: String
    fun setAccessToken(value: String)
    var userFullName: String
    fun setUserObject(value: String)
    var orgName: String
    fun setAppName(value: String)
    fun setOrgCreated(value: String)
    var chatAccessToken: String
    var provisionToken: String
    var userDataJson: String
    var chatUserId: String
    fun setAllowedFab(value: ArrayList<FabModel>)
    var featureConfig : AboutUsDataModel.FeatureConfig
}
