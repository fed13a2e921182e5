/*
 * Wires WritePollActivity's poll-editing screen to its layout. The constructor looks up each view
 * in the source view and stores it into the activity's fields. It also attaches debounced click
 * handlers that forward to activity methods for adding an option, choosing participants, picking
 * the deadline and the three onboarding buttons. The views that carry handlers are also kept in
 * this binding's own fields so unbind can detach their listeners. unbind may run only once; it
 * clears the activity's fields, drops the listeners, then hands off to the base binding.
 */
package co.norrilin.android.ui.poll;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.norrilin.android.ui.BaseActivity_ViewBinding;
import co.norrilin.culture.pegadaian.R;

/**
 * Binds WritePollActivity's views and click handlers. The bare R is co.norrilin.culture.pegadaian.R.
 * Every other id is written out as co.norrilin.android.R, so changing the import changes which id
 * only question_input, options and label_container resolve to.
 */
public class WritePollActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private WritePollActivity target;

  /**
   * Views that received click listeners, held here only so unbind can remove those listeners;
   * every other view is referenced only through the activity.
   */
  private View viewAddOption;

  private View viewParticipants;

  private View viewSurveyDeadline;

  private View viewButtonOnboarding1;

  private View viewButtonOnboarding2;

  private View viewButtonOnboarding3;

  public WritePollActivity_ViewBinding(WritePollActivity target, View source) {
    // The base binding's constructor runs first, so whatever it sets up is in place before the
    // lookups below.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the quoted field when the id
    // is missing from the layout, and also fails when the view is not of the given class. A layout
    // change that drops or retypes one of these views therefore surfaces while the binding is
    // being built.
    target.mQuestionInput = Utils.findRequiredViewAsType(source, R.id.question_input, "field 'mQuestionInput'", MultiAutoCompleteTextView.class);
    target.mOptions = Utils.findRequiredViewAsType(source, R.id.options, "field 'mOptions'", LinearLayout.class);
    target.mExpiredDate = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.expired_date, "field 'mExpiredDate'", TextView.class);
    target.mTagWith = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.tag_with, "field 'mTagWith'", TextView.class);
    target.mLabelContainer = Utils.findRequiredViewAsType(source, R.id.label_container, "field 'mLabelContainer'", LinearLayout.class);
    target.mProgressDialogLayout = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.progress_bar, "field 'mProgressDialogLayout'", RelativeLayout.class);
    target.mAddOptionTextView = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.text_view_add_option, "field 'mAddOptionTextView'", TextView.class);
    // The add-option view is looked up once as a plain View, then cast to ViewGroup for the field
    // while the uncast reference carries the listener. The description names both the field and
    // the method, so a missing id reports both.
    view = Utils.findRequiredView(source, co.norrilin.android.R.id.add_option, "field 'mAddOptionFrame' and method 'addOptionClick'");
    target.mAddOptionFrame = Utils.castView(view, co.norrilin.android.R.id.add_option, "field 'mAddOptionFrame'", ViewGroup.class);
    viewAddOption = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just accepted,
    // so a quick double tap reaches addOptionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOptionClick();
      }
    });
    target.mRestrictedSwitch = Utils.findRequiredViewAsType(source, co.norrilin.android.R.id.switch_select_all, "field 'mRestrictedSwitch'", SwitchCompat.class);
    // The participants frame is assigned without a cast, so the field accepts any View.
    view = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_participants, "field 'mParticipantsFrame' and method 'tagWithContainerClick'");
    target.mParticipantsFrame = view;
    viewParticipants = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tagWithContainerClick();
      }
    });
    // The onboarding frames and texts are bound without a type check; only their presence in the
    // layout is required.
    target.mOnboardingToolbarFrame = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_onboarding_toolbar, "field 'mOnboardingToolbarFrame'");
    target.mOnboardingParticipantsFrame = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_onboarding_participants, "field 'mOnboardingParticipantsFrame'");
    target.mOnboardingDeadlineFrame = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_onboarding_deadline, "field 'mOnboardingDeadlineFrame'");
    target.mOnboardingLabelFrame = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_onboarding_label, "field 'mOnboardingLabelFrame'");
    target.mOnboardingBottomFrame = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_onboarding_bottom, "field 'mOnboardingBottomFrame'");
    target.mOnboardingText1 = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_text_participants, "field 'mOnboardingText1'");
    target.mOnboardingText2 = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_text_deadline, "field 'mOnboardingText2'");
    target.mOnboardingText3 = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_text_label, "field 'mOnboardingText3'");
    target.mMainFrame = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_main, "field 'mMainFrame'");
    // The deadline frame, like the three onboarding buttons after it, gets only a click handler
    // and no activity field, so this binding's reference is the only one used to clear its
    // listener.
    view = Utils.findRequiredView(source, co.norrilin.android.R.id.frame_survey_deadline, "method 'expiredDateClick'");
    viewSurveyDeadline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expiredDateClick();
      }
    });
    view = Utils.findRequiredView(source, co.norrilin.android.R.id.button_onboarding_1, "method 'buttonOnboarding1'");
    viewButtonOnboarding1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnboarding1();
      }
    });
    view = Utils.findRequiredView(source, co.norrilin.android.R.id.button_onboarding_2, "method 'buttonOnboarding2'");
    viewButtonOnboarding2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnboarding2();
      }
    });
    view = Utils.findRequiredView(source, co.norrilin.android.R.id.button_onboarding_3, "method 'buttonOnboarding3'");
    viewButtonOnboarding3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonOnboarding3();
      }
    });
  }

  @Override
  public void unbind() {
    WritePollActivity target = this.target;
    // A second unbind fails fast instead of running on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the check above trips on any later call.
    this.target = null;

    target.mQuestionInput = null;
    target.mOptions = null;
    target.mExpiredDate = null;
    target.mTagWith = null;
    target.mLabelContainer = null;
    target.mProgressDialogLayout = null;
    target.mAddOptionTextView = null;
    target.mAddOptionFrame = null;
    target.mRestrictedSwitch = null;
    target.mParticipantsFrame = null;
    target.mOnboardingToolbarFrame = null;
    target.mOnboardingParticipantsFrame = null;
    target.mOnboardingDeadlineFrame = null;
    target.mOnboardingLabelFrame = null;
    target.mOnboardingBottomFrame = null;
    target.mOnboardingText1 = null;
    target.mOnboardingText2 = null;
    target.mOnboardingText3 = null;
    target.mMainFrame = null;

    // Listeners are detached as well as references nulled, because each listener holds the
    // activity it was created with and would keep calling it after unbind.
    viewAddOption.setOnClickListener(null);
    viewAddOption = null;
    viewParticipants.setOnClickListener(null);
    viewParticipants = null;
    viewSurveyDeadline.setOnClickListener(null);
    viewSurveyDeadline = null;
    viewButtonOnboarding1.setOnClickListener(null);
    viewButtonOnboarding1 = null;
    viewButtonOnboarding2.setOnClickListener(null);
    viewButtonOnboarding2 = null;
    viewButtonOnboarding3.setOnClickListener(null);
    viewButtonOnboarding3 = null;

    // The base binding is unbound last, after this class has released everything it set.
    super.unbind();
  }
}
