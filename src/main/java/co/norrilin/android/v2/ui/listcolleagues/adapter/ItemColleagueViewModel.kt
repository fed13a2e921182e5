package co.norrilin.android.v2.ui.listcolleagues.adapter

import co.norrilin.android.model.datamodel.UserDataModel

/**
 * One colleague row: name, job title and picture.
 */
class ItemColleagueViewModel(user: UserDataModel) {
    val id: Int = user.id
    val fullName: String = user.fullName
    val jobTitle: String = user.jobTitle
    val avatarUrl: String? = user.profilePicture?.secureUrl
}
