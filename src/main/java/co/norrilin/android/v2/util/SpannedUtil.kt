/*
 * Builds an HTML-styled line of tagged users from localized format strings. At most shownCount
 * names appear in bold, and any remaining users are summarized as a bold count.
 */
package co.norrilin.android.v2.util

import android.text.Spanned
import co.norrilin.android.model.datamodel.UserDataModel
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.v2.util.ext.toHtmlSpanned

object SpannedUtil {

	fun formatTaggedUsers(taggedUsers: ArrayList<UserDataModel>, shownCount: Int): Spanned {

		val sp = StringProvider.getInstance()
		val sb = java.lang.StringBuilder()

		// When everyone fits, all names are listed; for example, 2 users with shownCount 3 gives
		// both names, comma-joined inside one bold tag.
		if (taggedUsers.size <= shownCount) {
			for (i in 0 until Math.min(shownCount, taggedUsers.size)) {
				if (sb.isNotEmpty()) sb.append(", ")
				sb.append(taggedUsers[i].fullName)
			}
			sb.insert(0, "<b>").append("</b>")
			return sp.getString("TagWithAndroid").format(sb.toString()).toHtmlSpanned()
		}
		// With exactly one user over the limit, shownCount - 1 names are listed and the count is
		// fixed at 2, so 4 users with shownCount 3 shows 2 names plus a count of 2.
		if (taggedUsers.size == shownCount + 1) {
			for (i in 0 until shownCount - 1) {
				if (sb.isNotEmpty()) sb.append(", ")
				sb.append(taggedUsers[i].fullName)
			}
			sb.insert(0, "<b>").append("</b>")
			val otherText =
					"<b>%s</b>".format(sp.getString("TagNOther").format(2))
			return sp.getString("TagWithAndOthersAndroid")
					.format(sb.toString(), otherText).toHtmlSpanned()
		}
		// Otherwise shownCount names are listed and the rest are counted; for example, 6 users
		// with shownCount 3 lists 3 names and a count of 3.
		for (i in 0 until Math.min(shownCount, taggedUsers.size)) {
			if (sb.isNotEmpty()) sb.append(", ")
			sb.append(taggedUsers[i].fullName)
		}
		sb.insert(0, "<b>").append("</b>")
		val otherText =
				"<b>%s</b>".format(sp.getString("TagNOther").format(taggedUsers.size - shownCount))
		return sp.getString("TagWithAndOthersAndroid")
				.format(sb.toString(), otherText).toHtmlSpanned()
	}
}
