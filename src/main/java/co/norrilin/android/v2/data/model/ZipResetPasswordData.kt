package co.norrilin.android.v2.data.model

import co.norrilin.android.model.datamodel.DataModel
import co.norrilin.android.model.datamodel.LocaleDataModel
import co.norrilin.android.model.datamodel.OrgNameDataModel

/**
 * Data class to hold the organization and its white-label labels, loaded together.
 */
data class ZipResetPasswordData(
	val organization: DataModel<OrgNameDataModel>,
	val whiteLabel: LocaleDataModel
)
