package co.norrilin.android.viewmodel

import android.view.View
import androidx.databinding.ObservableField

/**
 * One page of a pulse survey: its start page, a page of questions, or its end page.
 */
class SurveyViewModel(val type: Type) {

  enum class Type { start, field, end }

  var id = 0
  @JvmField
  val title = ObservableField<String>("")
  @JvmField
  val description = ObservableField<String>("")
  var questions: ArrayList<SurveyQuestionViewModel> = ArrayList()
  /** How many of the survey's questions the user has already answered. */
  var progress = 0
  var actionListener: View.OnClickListener? = null
}
