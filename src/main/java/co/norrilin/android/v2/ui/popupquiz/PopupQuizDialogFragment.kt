/*
 * Drives a quiz in one dialog by swapping a single page in binding.container. The survey loads on
 * creation, the start page leads to question 0, and each question page votes through
 * PopupQuizOptionAdapter and reveals Next once the vote returns; running past the last question
 * shows the summary. earnedPoints adds up as correct votes return, and questions is set by
 * showStart. Every request is added to compositeDisposable, which is cleared when the fragment is
 * destroyed.
 */
package co.norrilin.android.v2.ui.popupquiz

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import co.norrilin.android.databinding.DialogPopupQuizBinding
import co.norrilin.android.databinding.DialogPopupQuizQuestionBinding
import co.norrilin.android.databinding.DialogPopupQuizStartBinding
import co.norrilin.android.databinding.DialogPopupQuizSummaryBinding
import co.norrilin.android.model.datamodel.PollDataModel
import co.norrilin.android.model.datamodel.PollOptionDataModel
import co.norrilin.android.model.datamodel.SurveyDataModel
import co.norrilin.android.provider.StringProvider
import co.norrilin.android.util.RxBus
import co.norrilin.android.v2.data.DataManager
import co.norrilin.android.v2.data.event.MissionRefreshEvent
import co.norrilin.android.v2.util.ErrorUtil
import co.norrilin.android.v2.util.rx.SchedulerProvider
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

/**
 * A mission's quiz: a start page, then one page per question, each answered once with a vote, then
 * the points earned. Closing it asks the missions to reload, so an answered quiz shows as done.
 */
class PopupQuizDialogFragment : DialogFragment() {

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    private lateinit var binding: DialogPopupQuizBinding
    private val compositeDisposable = CompositeDisposable()
    private var questions: List<PollDataModel> = emptyList()
    private var earnedPoints = 0

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so dataManager and schedulerProvider are set
        // before onCreateView starts the load.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPopupQuizBinding.inflate(inflater, container, false)
        // requireArguments throws when there are no arguments; newInstance always sets them, and a
        // missing key gives -1.
        loadQuiz(requireArguments().getInt(EXTRA_SURVEY_ID, -1))
        return binding.root
    }

    private fun loadQuiz(surveyId: Int) {
        compositeDisposable.add(
            dataManager.getPopupQuiz(surveyId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(Consumer { result ->
                    binding.progress.visibility = View.GONE
                    // Null data closes the dialog without showing a page, which still sends the
                    // refresh event from onDismiss.
                    result.data?.let { showStart(it) } ?: dismiss()
                }, Consumer { throwable ->
                    showError(throwable)
                    dismiss()
                })
        )
    }

    private fun showStart(survey: SurveyDataModel) {
        questions = survey.questions
        val page = DialogPopupQuizStartBinding.inflate(layoutInflater, binding.container, false)
        page.title.text = survey.title
        page.description.text = survey.description
        page.startButton.setOnClickListener { showQuestion(0) }
        showPage(page.root)
    }

    private fun showQuestion(index: Int) {
        // This also covers an empty quiz: Start goes to index 0 and lands on the summary with +0.
        if (index >= questions.size) {
            showSummary()
            return
        }
        val question = questions[index]
        val page = DialogPopupQuizQuestionBinding.inflate(layoutInflater, binding.container, false)
        // Index 0 of 5 questions shows "1/5".
        page.counter.text = "${index + 1}/${questions.size}"
        page.question.text = question.question
        // Next stays hidden until the vote request returns, so a question cannot be skipped before
        // it is answered.
        page.nextButton.visibility = View.GONE
        page.nextButton.setOnClickListener { showQuestion(index + 1) }
        page.options.layoutManager = LinearLayoutManager(context)
        // A new adapter per question gives each question its own one-tap lock.
        page.options.adapter = PopupQuizOptionAdapter(question.pollOptions) { vote(page, question, it) }
        showPage(page.root)
    }

    private fun vote(page: DialogPopupQuizQuestionBinding, question: PollDataModel, option: PollOptionDataModel) {
        compositeDisposable.add(
            dataManager.votePopupQuiz(question.id, option.id)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(Consumer { result ->
                    val correct = result.data?.isCorrectOption == 1
                    // Only an isCorrectOption of 1 counts, and null data counts as wrong; two
                    // correct answers worth 10 each give 20.
                    if (correct) earnedPoints += question.questionPoint
                    page.result.text = StringProvider.getInstance().getString(if (correct) "Correct answer" else "Wrong answer")
                    page.nextButton.visibility = View.VISIBLE
                }, Consumer { throwable ->
                    showError(throwable)
                    // After a failed vote the option list stays locked, so Next moves on with no
                    // points for that question.
                    page.nextButton.visibility = View.VISIBLE
                })
        )
    }

    private fun showSummary() {
        val page = DialogPopupQuizSummaryBinding.inflate(layoutInflater, binding.container, false)
        page.points.text = "+$earnedPoints"
        page.closeButton.setOnClickListener { dismiss() }
        showPage(page.root)
    }

    private fun showPage(page: View) {
        // Removing the old views first keeps exactly one page in the container.
        binding.container.removeAllViews()
        binding.container.addView(page)
    }

    private fun showError(throwable: Throwable) {
        Toast.makeText(requireContext(), ErrorUtil.getErrorMessage(throwable), Toast.LENGTH_SHORT).show()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent on every dismiss, including after a failed or empty load.
        RxBus.getInstance().send(MissionRefreshEvent())
    }

    override fun onDestroy() {
        // Disposing pending requests here stops their callbacks from touching the views of a
        // destroyed fragment.
        compositeDisposable.clear()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_SURVEY_ID = "extra_survey_id"

        fun newInstance(surveyId: Int): PopupQuizDialogFragment {
            val fragment = PopupQuizDialogFragment()
            // The id travels in the arguments Bundle, which the framework restores when it
            // recreates the fragment.
            fragment.arguments = Bundle().apply { putInt(EXTRA_SURVEY_ID, surveyId) }
            return fragment
        }
    }
}
