/*
 * A post with text and an optional attached LinkViewModel.
 */
package co.norrilin.android.viewmodel

class PostViewModel : BaseFeedViewModel() {
  var text: String? = null
  var link: LinkViewModel? = null
}
