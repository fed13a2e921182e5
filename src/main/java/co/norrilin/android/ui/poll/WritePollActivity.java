package co.norrilin.android.ui.poll;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import co.norrilin.android.modelhandler.WritePollModelHandler;
import co.norrilin.android.ui.BaseActivity;
import co.norrilin.android.util.Utils;
import co.norrilin.android.v2.util.ErrorUtil;
import co.norrilin.culture.pegadaian.R;

import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Writes a survey: a question, its options and a deadline, posted to the group in the "groupId"
 * extra (-1, the general feed, when absent). A first-time user is walked through participants,
 * deadline and label by the onboarding overlay.
 */
public class WritePollActivity extends BaseActivity {

    private static final int MENU_SUBMIT = 1;

    MultiAutoCompleteTextView mQuestionInput;
    LinearLayout mOptions;
    TextView mExpiredDate;
    TextView mTagWith;
    LinearLayout mLabelContainer;
    RelativeLayout mProgressDialogLayout;
    TextView mAddOptionTextView;
    ViewGroup mAddOptionFrame;
    SwitchCompat mRestrictedSwitch;
    View mParticipantsFrame;
    View mOnboardingToolbarFrame;
    View mOnboardingParticipantsFrame;
    View mOnboardingDeadlineFrame;
    View mOnboardingLabelFrame;
    View mOnboardingBottomFrame;
    View mOnboardingText1;
    View mOnboardingText2;
    View mOnboardingText3;
    View mMainFrame;

    private WritePollModelHandler modelHandler;
    private long expiryDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_poll);
        ButterKnife.bind(this);
        modelHandler = new WritePollModelHandler(this);
        setTitle(stringProvider.getString("Survey"));

        addOptionClick();
        addOptionClick();
        showOnboardingStep(modelHandler.getSurveyOnboardingIndex());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_SUBMIT, Menu.NONE, stringProvider.getString("Submit"))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_SUBMIT) {
            submit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void addOptionClick() {
        EditText option = new EditText(this);
        option.setHint(stringProvider.getString("Option") + " " + (mOptions.getChildCount() + 1));
        mOptions.addView(option);
    }

    void tagWithContainerClick() {
        mRestrictedSwitch.toggle();
    }

    void expiredDateClick() {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, day) -> {
            calendar.set(year, month, day, 23, 59, 59);
            expiryDate = calendar.getTimeInMillis();
            mExpiredDate.setText(Utils.formatDate(calendar.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    void buttonOnboarding1() {
        showOnboardingStep(1);
    }

    void buttonOnboarding2() {
        showOnboardingStep(2);
    }

    void buttonOnboarding3() {
        showOnboardingStep(3);
    }

    /**
     * Steps 0, 1 and 2 point at participants, deadline and label; step 3 ends the walk-through and
     * is remembered.
     */
    private void showOnboardingStep(int step) {
        modelHandler.setSurveyOnboardingIndex(step);
        int visible = step < 3 ? View.VISIBLE : View.GONE;
        mOnboardingToolbarFrame.setVisibility(visible);
        mOnboardingBottomFrame.setVisibility(visible);
        mOnboardingParticipantsFrame.setVisibility(step == 0 ? View.VISIBLE : View.GONE);
        mOnboardingText1.setVisibility(step == 0 ? View.VISIBLE : View.GONE);
        mOnboardingDeadlineFrame.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        mOnboardingText2.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        mOnboardingLabelFrame.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        mOnboardingText3.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
    }

    private void submit() {
        List<String> options = new ArrayList<>();
        for (int i = 0; i < mOptions.getChildCount(); i++) {
            String option = ((EditText) mOptions.getChildAt(i)).getText().toString().trim();
            if (!option.isEmpty()) {
                options.add(option);
            }
        }
        String question = mQuestionInput.getText().toString().trim();
        if (TextUtils.isEmpty(question) || options.size() < 2 || expiryDate == 0) {
            Toast.makeText(this, stringProvider.getString("MessageSometingWrong"), Toast.LENGTH_SHORT).show();
            return;
        }
        mProgressDialogLayout.setVisibility(View.VISIBLE);
        modelHandler.createPoll(question, options, null, expiryDate, getIntent().getIntExtra("groupId", -1),
                null, false, false)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(o -> {
                    setResult(RESULT_OK);
                    finish();
                }, e -> {
                    mProgressDialogLayout.setVisibility(View.GONE);
                    Toast.makeText(this, ErrorUtil.INSTANCE.getErrorMessage(e), Toast.LENGTH_SHORT).show();
                });
    }
}
