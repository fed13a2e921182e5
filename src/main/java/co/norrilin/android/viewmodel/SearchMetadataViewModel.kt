package co.norrilin.android.viewmodel

/**
 * Where a search hit was found: the matched text and the kind of field it came from.
 */
class SearchMetadataViewModel {
  var matchedText: String? = null
  var matchedField: String? = null
  var total = 0
}
