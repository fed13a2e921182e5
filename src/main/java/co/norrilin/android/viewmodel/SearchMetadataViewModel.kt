package co.norrilin.android.viewmodel

/**
 * What a search found besides the post itself: the total number of posts the search found.
 */
class SearchMetadataViewModel {
  var total = 0
}
