package co.norrilin.android.v2.data.model

import co.norrilin.android.model.datamodel.DataModel
import co.norrilin.android.model.datamodel.RecognitionConfigDataModel
import co.norrilin.android.model.datamodel.UserDataModel

/**
 * Data class to hold a profile and the organization's recognition settings, loaded together.
 */
data class ZipUserProfileData(
	val userDataModel: DataModel<UserDataModel>,
	val recognitionConfig: DataModel<RecognitionConfigDataModel>
)
