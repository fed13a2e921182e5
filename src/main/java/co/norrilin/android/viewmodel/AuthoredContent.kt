/*
 * Author, creation time and group of a piece of content; each may be null.
 */
package co.norrilin.android.viewmodel

import java.util.Date

interface AuthoredContent {
  val author: UserViewModel?
  val createdAt: Date?
  val group: GroupViewModel?
}
