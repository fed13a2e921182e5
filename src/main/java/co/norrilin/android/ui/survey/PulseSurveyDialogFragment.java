/*
 * Dialog that loads a pulse survey by id and pages through its items. onCreate reads "surveyId"
 * from the arguments that ForActivity.newInstance sets, and onCreateView inflates the binding,
 * starts the load, wires retry and subscribes to the bus. A non-empty result saves the answers
 * found in the second item to shared preferences, then builds one PulseSurveyItemFragment per item
 * into a ViewPager, skipping the first page when progress is above zero. Start, end and field
 * actions advance or close the pager; getSurveyAt reassigns actions for callers. A
 * PulseSurveyExpiredEvent on the bus closes the dialog.
 */
package co.norrilin.android.ui.survey;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import co.norrilin.android.analytics.AnalyticProvider;
import co.norrilin.android.databinding.DialogPulseSurveyBinding;
import co.norrilin.android.event.PulseSurveyExpiredEvent;
import co.norrilin.android.model.datamodel.ApiError;
import co.norrilin.android.modelhandler.SurveyModelHandler;
import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.repository.Repository;
import co.norrilin.android.util.RxBus;
import co.norrilin.android.v2.util.PrefShareUtil;
import co.norrilin.android.viewmodel.PollOptionViewModel;
import co.norrilin.android.viewmodel.SurveyQuestionViewModel;
import co.norrilin.android.viewmodel.SurveyViewModel;
import co.norrilin.culture.pegadaian.R;

import com.crashlytics.android.Crashlytics;
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import okhttp3.ResponseBody;
import retrofit2.Converter;

/**
 * Abstract; ForActivity is the concrete subclass used to create it. RxDialogFragment supplies
 * bindUntilEvent, which ends subscriptions at lifecycle events.
 */
public abstract class PulseSurveyDialogFragment extends RxDialogFragment {

    private SurveyModelHandler modelHandler;

    /**
     * Read once in onCreate. It is reused by retry and by analytics.
     */
    private int surveyId;

    private DialogPulseSurveyBinding binding;

    /**
     * Assigned only after a non-empty load, so getSurveyAt returns null until then.
     */
    private ArrayList<SurveyViewModel> surveys;

    private StringProvider stringProvider;

    private Disposable disposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run in onCreate, before the dialog is created, for the style to apply.
        setStyle(STYLE_NO_FRAME,
            android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);

        modelHandler = new SurveyModelHandler(getActivity());
        stringProvider = StringProvider.getInstance();

        surveyId = getArguments().getInt("surveyId");
    }

    @Override
    public void onStart() {
        super.onStart();

        // The window exists only once the dialog has been created, so dimming is set here. It dims
        // the screen behind to 0.7 and clears the window background so the layout's own shape
        // shows.
        Window window = getDialog().getWindow();

        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();

            params.dimAmount = 0.7f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setAttributes(params);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_pulse_survey,
            container, false);

        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(true);
        }

        setCancelable(false);

        // The load begins before the retry button is wired. Retry only reruns the same load with
        // the same id.
        loadSurveys(surveyId);

        binding.buttonRetry.setOnClickListener(this::onRetryClicked);
        subscribeToBus();

        return binding.getRoot();
    }

    private void onRetryClicked(View view) {
        loadSurveys(surveyId);
    }

    /**
     * Clears the stored answers, then reads the items of the survey at index 1, so the list needs
     * at least two entries. An essay with an answer adds its text. Any other question, including
     * an essay with a null answer, adds the text of each selected option.
     */
    private void saveSurveyAnswers(ArrayList<SurveyViewModel> surveys) {
        PrefShareUtil.INSTANCE.clearSurveyOptionAnswers();

        ArrayList<String> surveyAnswers = new ArrayList<>();

        for (SurveyQuestionViewModel question : surveys.get(1).getQuestions()) {
            if (question.type.get().equals("essay") && question.answer.get() != null) {
                surveyAnswers.add(question.answer.get());
            } else {
                for (PollOptionViewModel option : question.options) {
                    if (option.isSelected()) {
                        surveyAnswers.add(option.getText());
                    }
                }
            }
        }

        PrefShareUtil.INSTANCE.setSurveyOptionAnswers(surveyAnswers);
    }

    /**
     * Shows only the loading layout while the request runs. bindUntilEvent(DESTROY) drops the
     * callbacks once the fragment is destroyed.
     */
    private void loadSurveys(int usageId) {
        binding.layoutLoading.setVisibility(View.VISIBLE);
        binding.layoutError.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);

        modelHandler.getSurveys(usageId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(this::onSurveysLoaded, this::onLoadError);
    }

    private void onSurveysLoaded(ArrayList<SurveyViewModel> surveys) throws Exception {
        // A null or empty result closes the dialog instead of showing an empty pager.
        if (surveys != null && surveys.size() > 0) {

            saveSurveyAnswers(surveys);

            binding.layoutLoading.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.VISIBLE);
            binding.layoutError.setVisibility(View.GONE);

            // The field must be set before setupPager, because createPages reads the title from
            // this.surveys rather than from its argument.
            this.surveys = surveys;
            setupPager(this.surveys);
        } else {
            dismiss();
        }
    }

    /**
     * Each error shows the error layout with retry. SocketTimeoutException is tested before
     * IOException because it is a subclass of it. An HttpException tries to read the body as
     * ApiError through Retrofit's converter and shows its message. Any parsing failure is logged
     * and a generic message is shown. Only the HTTP branch dismisses the dialog; the other errors
     * leave retry available.
     */
    private void onLoadError(Throwable throwable) throws Exception {
        throwable.printStackTrace();

        binding.layoutLoading.setVisibility(View.GONE);
        binding.viewPager.setVisibility(View.GONE);
        binding.layoutError.setVisibility(View.VISIBLE);

        if (throwable instanceof SocketTimeoutException) {
            Toast.makeText(getActivity(), stringProvider.getString("Time out, please try again"), Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof IOException) {
            Toast.makeText(getActivity(), stringProvider.getString("Please check your connection internet"), Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof HttpException) {
            try {
                Repository repository = new Repository();
                Converter<ResponseBody, ApiError> errorConverter =
                    repository
                        .getRetrofit()
                        .responseBodyConverter(ApiError.class, new Annotation[0]);

                if (((HttpException) throwable).response().errorBody() != null) {
                    ApiError error = errorConverter.convert(((HttpException) throwable).response().errorBody());
                    Toast.makeText(getActivity(), error.getError().getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Crashlytics.logException(throwable);

                    Toast.makeText(getActivity(),
                        stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                Crashlytics.logException(throwable);

                Toast.makeText(getActivity(),
                    stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
            }

            dismiss();
        } else {
            Crashlytics.logException(throwable);

            Toast.makeText(getActivity(),
                stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
        }
    }

    public static class ForActivity extends PulseSurveyDialogFragment {

        /**
         * Stores the id under the same "surveyId" key that onCreate reads.
         */
        public static PulseSurveyDialogFragment newInstance(int surveyId) {

            Bundle args = new Bundle();
            args.putInt("surveyId", surveyId);

            PulseSurveyDialogFragment surveyFragment = new ForActivity();
            surveyFragment.setArguments(args);

            return surveyFragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }
    }

    private void setupPager(ArrayList<SurveyViewModel> surveys) {
        SurveyPagerAdapter adapter =
                new SurveyPagerAdapter(getChildFragmentManager(), createPages(surveys));

        binding.viewPager.setAdapter(adapter);

        // Skip the start page when the survey has already been started.
        if (surveys.get(0).getProgress() > 0) {
            binding.viewPager.setCurrentItem(1);
        }
    }

    /**
     * index is each item's pager position. Start and end items get their actions here, and field
     * items get a next callback that also clears stored answers. Every page receives the first
     * item's title as the survey name.
     */
    private ArrayList<Fragment> createPages(ArrayList<SurveyViewModel> surveys) {

        ArrayList<Fragment> fragments = new ArrayList<>();

        int index = 0;
        for (SurveyViewModel item : surveys) {

            if (item.getType() == SurveyViewModel.Type.end) {
                item.setActionListener(this::onEndClicked);
            } else if (item.getType() == SurveyViewModel.Type.start) {
                item.setActionListener(this::onStartClicked);
            }

            if (item.getType() == SurveyViewModel.Type.field) {
                fragments.add(PulseSurveyItemFragment.newInstanceWithNextListener(index, item,
                        this.surveys.get(0).title.get(), this::onFieldNextClicked));
            } else {
                fragments.add(PulseSurveyItemFragment.newInstance(index, item, this.surveys.get(0).title.get()));
            }

            index++;
        }

        return fragments;
    }

    private void onEndClicked(View view) {
        dismiss();
    }

    private void onStartClicked(View view) {
        goToNextPage();

        // If reading the title throws, the start is still tracked, with "undefined" as its name.
        try {
            AnalyticProvider.trackSurveyStarted(surveyId, surveys.get(0).title.get());
        } catch (Exception e) {
            AnalyticProvider.trackSurveyStarted(surveyId, "undefined");
        }
    }

    private void onFieldNextClicked(View view) {
        goToNextPage();
        PrefShareUtil.INSTANCE.clearSurveyOptionAnswers();
    }

    public void goToNextPage() {
        // Advances by one with animation only while a later page exists; on the last page it does
        // nothing.
        if (binding.viewPager.getCurrentItem() + 1 < binding.viewPager.getAdapter().getCount()) {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1, true);
        }
    }

    /**
     * Replaces whatever action was set on the item in createPages. End items now dismiss, and
     * every other type, start included, just advances.
     */
    public SurveyViewModel getSurveyAt(int index) {
        if (surveys != null) {
            SurveyViewModel item = surveys.get(index);

            if (item.getType() == SurveyViewModel.Type.end) {
                item.setActionListener(this::onDismissClicked);
            } else {
                item.setActionListener(this::onNextClicked);
            }

            return item;
        }

        return null;
    }

    private void onDismissClicked(View view) {
        dismiss();
    }

    private void onNextClicked(View view) {
        goToNextPage();
    }

    /**
     * The subscription is made in onCreateView, so it is bound to DESTROY_VIEW; each new view
     * subscribes afresh and the old one ends with its view.
     */
    public void subscribeToBus() {
        disposable = RxBus.getInstance().toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .subscribe(this::onBusEvent, Throwable::printStackTrace);
    }

    /**
     * Serves the prebuilt fragments in order; the page count is the number of survey items.
     */
    private class SurveyPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments;

        SurveyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    private void onBusEvent(Object event) throws Exception {
        if (event instanceof PulseSurveyExpiredEvent) {
            dismiss();
        }
    }

    /**
     * Acts on the "PARAM_MESSAGE" extra. "PULSE_SURVEY_NEXT" advances a page,
     * "PULSE_SURVEY_DISMISS" closes the dialog, and any other value is ignored.
     */
    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getStringExtra("PARAM_MESSAGE");

            switch (action) {
                case "PULSE_SURVEY_NEXT":
                    goToNextPage();
                    break;
                case "PULSE_SURVEY_DISMISS":
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    };
}
