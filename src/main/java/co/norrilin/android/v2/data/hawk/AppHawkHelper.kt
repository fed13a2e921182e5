/*
 * Implements HawkHelper by keeping each setting under a fixed string key in the Hawk key-value
 * store. Every getter passes a default to Hawk.get, so an absent key yields that default, such as
 * -1 for the user id, false for login state or a hex colour. Every setter is a single Hawk.put, so
 * the last write wins. userData and userDataJson share one key, so whichever was written last
 * decides what the other reads. Hawk must be initialized before any accessor here runs.
 */
package co.norrilin.android.v2.data.hawk

import co.norrilin.android.model.datamodel.AboutUsDataModel
import co.norrilin.android.model.datamodel.FabModel
import co.norrilin.android.model.datamodel.NotificationDataModel
import co.norrilin.android.model.datamodel.UserDataModel

import com.orhanobut.hawk.Hawk

class AppHawkHelper : HawkHelper {
    private val tag: String = javaClass.simpleName

    /**
     * The stored value is read as Any and then cast. If userDataJson last wrote a String under
     * this key, the cast yields null and a new empty UserDataModel is returned instead of
     * throwing.
     */
    override var userData: UserDataModel
        get() = Hawk.get<Any>("user_data", UserDataModel()) as? UserDataModel ?: UserDataModel()
        set(value) {
            Hawk.put("user_data", value)
        }

    override var listColleagues: List<UserDataModel>
        get() = Hawk.get("list_colleagues", emptyList())
        set(value) {
            Hawk.put("list_colleagues", value)
        }

    override var listActivities: List<NotificationDataModel>
        get() = Hawk.get("list_activities", emptyList())
        set(value) {
            Hawk.put("list_activities", value)
        }

    /**
     * The four colour properties have no setter in this class, so they return these defaults
     * unless the key was put into Hawk elsewhere.
     */
    override val primaryColor: String
        get() = Hawk.get("primary_color", "#FF4874")

    override val recognitionColor: String
        get() = Hawk.get("recognition_color", "#FFC427")

    override val feelingColor: String
        get() = Hawk.get("feeling_color", "#FF4874")

    override val surveyColor: String
        get() = Hawk.get("survey_color", "#B7429E")

    /**
     * Write-only: the token goes under access_token, but HawkHelper declares no getter for it.
     */
    override fun setAccessToken(value: String) {
        Hawk.put("access_token", value)
    }

    override var userEmail: String
        get() = Hawk.get("user_email", "")
        set(value) {
            Hawk.put("user_email", value)
        }

    override var userFullName: String
        get() = Hawk.get("user_full_name", "")
        set(value) {
            Hawk.put("user_full_name", value)
        }


    /**
     * -1 means no user id has been stored yet.
     */
    override var userId: Int
        get() = Hawk.get("user_id", -1)
        set(value) {
            Hawk.put("user_id", value)
        }
    override var chatUserId: String
        get() = Hawk.get("chat_user_id", "")
        set(value) {
            Hawk.put("chat_user_id", value)
    }

    override fun setUserObject(value: String) {
        Hawk.put("user_object", value)
    }

    override var isLoggedIn: Boolean
        get() = Hawk.get("logged_in", false)
        set(value) {
            Hawk.put("logged_in", value)
        }

    override var orgName: String
        get() = Hawk.get("org_name", "")
        set(value) {
            Hawk.put("org_name", value)
        }

    /**
     * Like the other set* functions, this writes a key that nothing in this class reads back.
     */
    override fun setOrgId(value: Int) {
        Hawk.put("org_id", value)
    }

    override fun setAppName(value: String) {
        Hawk.put("app_name", value)
    }

    override fun setOrgCreated(value: String) {
        Hawk.put("org_created", value)
    }

    override var chatAccessToken: String
        get() = Hawk.get("chat_access_token", "")
        set(value) {
            Hawk.put("chat_access_token", value)
        }

    override var provisionToken: String
        get() = Hawk.get("provision_token", "")
        set(value) {
            Hawk.put("provision_token", value)
        }

    // Shares the "user_data" key with userData, stored as a raw string
    override var userDataJson: String
        get() = Hawk.get<Any>("user_data", "") as? String ?: ""
        set(value) {
            Hawk.put("user_data", value)
        }

    override fun setAllowedFab(value: ArrayList<FabModel>) {
        Hawk.put("allowed_fab", value)
    }

    /**
     * When the key is absent, a new default FeatureConfig is returned.
     */
    override var featureConfig: AboutUsDataModel.FeatureConfig
        get() = Hawk.get("feature_config", AboutUsDataModel.FeatureConfig())
        set(value) {
            Hawk.put("feature_config", value)
        }
    override fun setDisableLogOut(value: Boolean) {
        Hawk.put("disable_log_out", value)
    }

    override var isResetPasswordAllowed: Boolean
        get() = Hawk.get("reset_password_allowed", false)
        set(value) {
            Hawk.put("reset_password_allowed", value)
        }

    /**
     * Returns an empty list when nothing has been stored under this key.
     */
    override var whatsappDisabledNumbers: ArrayList<Int>
        get() = Hawk.get("whatsapp_disabled_numbers", arrayListOf())
        set(value) {
            Hawk.put("whatsapp_disabled_numbers", value)
        }

    companion object
}
