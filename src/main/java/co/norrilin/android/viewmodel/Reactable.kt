/*
 * Love state plus like and comment counts; BaseFeedViewModel implements it.
 */
package co.norrilin.android.viewmodel

interface Reactable : NewLovable {
  val isLoved: Boolean
  val commentCount: Int
}
