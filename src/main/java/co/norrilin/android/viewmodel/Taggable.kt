/*
 * Content exposing the users tagged in it; BaseFeedViewModel implements it.
 */
package co.norrilin.android.viewmodel

interface Taggable {
  val taggedUsers: List<UserViewModel>
}
