package co.norrilin.android.ui.survey;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;

import co.norrilin.android.databinding.FragmentSurveyEndBinding;
import co.norrilin.android.databinding.FragmentSurveyFieldBinding;
import co.norrilin.android.databinding.FragmentSurveyQuestionBinding;
import co.norrilin.android.databinding.FragmentSurveyStartBinding;
import co.norrilin.android.provider.FeedProvider;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.viewmodel.PollOptionViewModel;
import co.norrilin.android.viewmodel.SurveyQuestionViewModel;
import co.norrilin.android.viewmodel.SurveyViewModel;

import io.reactivex.schedulers.Schedulers;

/**
 * One page of the pulse survey dialog: its start, its questions or its end, by the page's type.
 * The page's button runs the page's action listener; a questions page votes the picked options
 * first and then runs the next listener it was given.
 */
public class PulseSurveyItemFragment extends Fragment {

    private SurveyViewModel survey;
    private View.OnClickListener nextListener;

    public static PulseSurveyItemFragment newInstance(int index, SurveyViewModel survey, String title) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putString("title", title);

        PulseSurveyItemFragment fragment = new PulseSurveyItemFragment();
        fragment.setArguments(args);
        fragment.survey = survey;
        return fragment;
    }

    public static PulseSurveyItemFragment newInstanceWithNextListener(int index, SurveyViewModel survey, String title,
                                                                      View.OnClickListener nextListener) {
        PulseSurveyItemFragment fragment = newInstance(index, survey, title);
        fragment.nextListener = nextListener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A page made again by the pager after recreation asks the dialog for its survey
        if (survey == null && getParentFragment() instanceof PulseSurveyDialogFragment) {
            survey = ((PulseSurveyDialogFragment) getParentFragment()).getSurveyAt(getArguments().getInt("index"));
        }
        if (survey == null) {
            return new View(getContext());
        }

        StringProvider stringProvider = StringProvider.getInstance();
        String title = getArguments().getString("title");

        switch (survey.getType()) {
            case start: {
                FragmentSurveyStartBinding binding = FragmentSurveyStartBinding.inflate(inflater, container, false);
                binding.textTitle.setText(title);
                binding.textDescription.setText(survey.description.get());
                binding.buttonStart.setText(stringProvider.getString("Start"));
                binding.buttonStart.setOnClickListener(survey.getActionListener());
                return binding.getRoot();
            }
            case field: {
                FragmentSurveyFieldBinding binding = FragmentSurveyFieldBinding.inflate(inflater, container, false);
                binding.textTitle.setText(title);
                for (SurveyQuestionViewModel question : survey.getQuestions()) {
                    binding.layoutQuestions.addView(createQuestionView(inflater, binding.layoutQuestions, question));
                }
                binding.buttonNext.setText(stringProvider.getString("Next"));
                binding.buttonNext.setOnClickListener(this::onNextClicked);
                return binding.getRoot();
            }
            default: {
                FragmentSurveyEndBinding binding = FragmentSurveyEndBinding.inflate(inflater, container, false);
                binding.textTitle.setText(stringProvider.getString("Thank you for your answers"));
                binding.buttonDone.setText(stringProvider.getString("Done"));
                binding.buttonDone.setOnClickListener(survey.getActionListener());
                return binding.getRoot();
            }
        }
    }

    /**
     * An essay question keeps what is written as its answer; any other question picks one option.
     */
    private View createQuestionView(LayoutInflater inflater, ViewGroup parent, SurveyQuestionViewModel question) {
        FragmentSurveyQuestionBinding binding = FragmentSurveyQuestionBinding.inflate(inflater, parent, false);
        binding.textQuestion.setText(question.question.get());

        if ("essay".equals(question.type.get())) {
            binding.radioGroupOptions.setVisibility(View.GONE);
            binding.editAnswer.setVisibility(View.VISIBLE);
            binding.editAnswer.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    question.answer.set(s.toString());
                }
            });
        } else {
            for (PollOptionViewModel option : question.options) {
                RadioButton button = new RadioButton(getContext());
                button.setText(option.getText());
                button.setChecked(option.isSelected());
                button.setOnCheckedChangeListener((view, checked) -> option.setSelected(checked));
                binding.radioGroupOptions.addView(button);
            }
        }
        return binding.getRoot();
    }

    private void onNextClicked(View view) {
        for (SurveyQuestionViewModel question : survey.getQuestions()) {
            for (PollOptionViewModel option : question.options) {
                if (option.isSelected()) {
                    FeedProvider.getInstance(getContext()).vote(question.id.get(), option.getId())
                            .subscribeOn(Schedulers.io())
                            .subscribe(result -> { }, Throwable::printStackTrace);
                }
            }
        }
        if (nextListener != null) {
            nextListener.onClick(view);
        } else if (survey.getActionListener() != null) {
            survey.getActionListener().onClick(view);
        }
    }
}
