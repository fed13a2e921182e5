package co.norrilin.android.viewmodel

class PollOptionViewModel {
  var id = 0
  var text: String? = null
  var voteCount = 0
  var isVoted = false
  var isSelected = false

  val key: String
    get() = id.toString()

  fun incrementVoteCount() {
    voteCount++
  }
}
