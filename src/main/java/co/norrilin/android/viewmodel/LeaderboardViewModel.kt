package co.norrilin.android.viewmodel

/**
 * leaderboardType is 0 for the most generous, 1 for the most awesome; period is 0 week,
 * 1 month, 2 year.
 */
class LeaderboardViewModel : BaseFeedViewModel() {
  var firstUser: UserViewModel? = null
  var secondUser: UserViewModel? = null
  var thirdUser: UserViewModel? = null
  var firstTotal = 0
  var secondTotal = 0
  var thirdTotal = 0
  var leaderboardType = 0
  var period = 0
}
