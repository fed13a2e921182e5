/*
 * A hashtag, as an id and its name.
 */
package co.norrilin.android.viewmodel

class HashtagViewModel {
  var id = 0
  var name: String? = null
}
