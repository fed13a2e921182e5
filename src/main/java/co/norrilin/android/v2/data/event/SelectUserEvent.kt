package co.norrilin.android.v2.data.event

import co.norrilin.android.model.datamodel.UserDataModel

/**
 * The users tagged in a post.
 */
class SelectUserEvent(val users: ArrayList<UserDataModel>)
