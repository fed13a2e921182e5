package co.norrilin.android.viewmodel

/**
 * A pinned post; pinnedType is the feed type of what is pinned.
 */
class PinPostViewModel : FeedViewModel() {
  var pinnedType = 0
}
