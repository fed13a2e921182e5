/*
 * Exposes a like count; Reactable extends it with love and comment state.
 */
package co.norrilin.android.viewmodel

interface NewLovable {
  val likeCount: Int
}
