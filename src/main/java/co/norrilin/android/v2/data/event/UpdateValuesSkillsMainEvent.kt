package co.norrilin.android.v2.data.event

import co.norrilin.android.model.datamodel.UserDataModel

/**
 * A loaded profile, for the profile tabs inside the main screen.
 */
class UpdateValuesSkillsMainEvent(val user: UserDataModel)
