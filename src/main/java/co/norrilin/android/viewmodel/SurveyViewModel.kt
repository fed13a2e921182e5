package co.norrilin.android.viewmodel

import android.view.View

/**
 * One page of a pulse survey: its start page, a page of questions, or its end page.
 */
class SurveyViewModel(val type: Type) {

  enum class Type { start, field, end }

  var id = 0
  var title: String? = null
  var description: String? = null
  var questions: ArrayList<SurveyQuestionViewModel> = ArrayList()
  var actionListener: View.OnClickListener? = null
}
