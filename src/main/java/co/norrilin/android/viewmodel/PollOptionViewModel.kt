/*
 * One poll option with its vote count; markVoted sets isVoted and adds one vote through
 * incrementVoteCount, so a vote of 4 becomes 5.
 */
package co.norrilin.android.viewmodel

import java.io.Serializable

class PollOptionViewModel : Serializable {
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

  fun markVoted() {
    isVoted = true
    incrementVoteCount()
  }
}
