package co.norrilin.android.v2.data.event

/**
 * The group picked for a post; a field the picker did not have stays null.
 */
class SelectGroupEvent(val groupId: Int?, val groupName: String?, val groupSlug: String?)
