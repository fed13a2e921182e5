package co.norrilin.android.viewmodel

import androidx.databinding.ObservableField

/**
 * A survey question: type is "essay" for a written answer, else the options are picked.
 */
class SurveyQuestionViewModel {
  @JvmField
  val id = ObservableField<Int>(0)
  @JvmField
  val question = ObservableField<String>("")
  @JvmField
  val type = ObservableField<String>("")
  @JvmField
  val answer = ObservableField<String>()
  @JvmField
  var options: ArrayList<PollOptionViewModel> = ArrayList()
}
