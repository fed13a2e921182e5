/*
 * Turns the first survey of a usage into pages for a pager: a start page, one page holding every
 * question, and an end page. getSurveys maps the provider's answer, and a null or empty list gives
 * no pages. toPages copies the title and description onto the start page and builds a question
 * view model, with its options, for each question. It also counts the questions already voted on
 * into the start page's progress.
 */
package co.norrilin.android.modelhandler;

import android.content.Context;

import co.norrilin.android.model.datamodel.PollDataModel;
import co.norrilin.android.model.datamodel.PollOptionDataModel;
import co.norrilin.android.model.datamodel.SurveyDataModel;
import co.norrilin.android.viewmodel.PollOptionViewModel;
import co.norrilin.android.viewmodel.SurveyQuestionViewModel;
import co.norrilin.android.viewmodel.SurveyViewModel;

import io.reactivex.Observable;

import java.util.ArrayList;

/**
 * The pulse survey of one usage as pages: its start, its questions, its end. No survey gives no
 * pages.
 */
public class SurveyModelHandler extends BaseModelHandler {

    public SurveyModelHandler(Context context) {
        super(context);
    }

    public Observable<ArrayList<SurveyViewModel>> getSurveys(int usageId) {
        // Only the first survey in the list is used. No scheduler is set, so the caller chooses
        // the threads.
        return surveyProvider.getSurveys(usageId)
                .map(surveys -> surveys.getData() == null || surveys.getData().isEmpty()
                        ? new ArrayList<SurveyViewModel>() : toPages(surveys.getData().get(0)));
    }

    private static ArrayList<SurveyViewModel> toPages(SurveyDataModel survey) {
        ArrayList<SurveyViewModel> pages = new ArrayList<>();
        // The start page's progress is raised by one for each question already voted on, so 2
        // voted questions out of 5 add 2.
        SurveyViewModel start = new SurveyViewModel(SurveyViewModel.Type.start);
        start.setId(survey.getId());
        start.title.set(survey.getTitle());
        start.description.set(survey.getDescription());
        pages.add(start);
        // Every question goes onto this one field page; the start and field pages both carry the
        // survey id.
        SurveyViewModel field = new SurveyViewModel(SurveyViewModel.Type.field);
        field.setId(survey.getId());
        for (PollDataModel question : survey.getQuestions()) {
            SurveyQuestionViewModel questionViewModel = new SurveyQuestionViewModel();
            questionViewModel.id.set(question.getId());
            questionViewModel.question.set(question.getQuestion());
            questionViewModel.type.set(question.getType());
            if (question.getVoted()) {
                start.setProgress(start.getProgress() + 1);
            }
            // Options are added in the order the survey lists them.
            for (PollOptionDataModel option : question.getPollOptions()) {
                PollOptionViewModel optionViewModel = new PollOptionViewModel();
                optionViewModel.setId(option.getId());
                optionViewModel.setText(option.getOption());
                questionViewModel.options.add(optionViewModel);
            }
            field.getQuestions().add(questionViewModel);
        }
        pages.add(field);
        // The end page gets no id and no content.
        pages.add(new SurveyViewModel(SurveyViewModel.Type.end));
        return pages;
    }
}
