/*
 * One feeling type: its id, name, colour and sticker address.
 */
package co.norrilin.android.viewmodel

class FeelingTypeViewModel {
  var id = 0
  var name: String? = null
  var color: String? = null
  var stickerUrl: String? = null
}
