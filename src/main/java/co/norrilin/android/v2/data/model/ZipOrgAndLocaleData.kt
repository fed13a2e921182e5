package co.norrilin.android.v2.data.model

import co.norrilin.android.model.datamodel.DataModel
import co.norrilin.android.model.datamodel.LocaleDataModel
import co.norrilin.android.model.datamodel.OrgNameDataModel
import co.norrilin.android.model.datamodel.UserDataModel

/**
 * Data class to hold the organization, its labels and the signed-in user, loaded together.
 */
data class ZipOrgAndLocaleData(
	val orgResult: DataModel<OrgNameDataModel>,
	val localeResult: LocaleDataModel,
	val userResult: DataModel<UserDataModel>
)
