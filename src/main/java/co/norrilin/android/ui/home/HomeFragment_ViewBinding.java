/*
 * Connects HomeFragment's annotated fields and click methods to the views of its inflated layout,
 * and undoes that wiring. The constructor finds each view by id, failing with a message that names
 * the field or method if a view is missing or has the wrong type. It then installs debounced click
 * listeners that call the fragment's package-private handlers. unbind clears the fragment fields
 * and the listeners, and can run only once.
 */
package co.norrilin.android.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.norrilin.android.R;
import co.norrilin.android.ui.widget.StickyScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value is how unbind detects that the bindings are already gone.
   */
  private HomeFragment target;

  /**
   * The clicked views are kept so unbind can detach their listeners later.
   */
  private View giveRecognitionView;

  private View recognitionView;

  private View surveyView;

  private View feelingsView;

  private View addTeamsView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Looks up ids from the library R class, the same ids named in HomeFragment's BindView
    // annotations.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
    target.mFrameFilter = Utils.findRequiredViewAsType(source, R.id.frame_filter, "field 'mFrameFilter'", ViewGroup.class);
    target.ivRecognize = Utils.findRequiredViewAsType(source, R.id.iv_recognize, "field 'ivRecognize'", ImageView.class);
    target.ivAddRecognize = Utils.findRequiredViewAsType(source, R.id.iv_add_recognize, "field 'ivAddRecognize'", ImageView.class);
    target.ivRecognition = Utils.findRequiredViewAsType(source, R.id.iv_recognition, "field 'ivRecognition'", ImageView.class);
    target.ivFeeling = Utils.findRequiredViewAsType(source, R.id.iv_feeling, "field 'ivFeeling'", ImageView.class);
    target.ivPoll = Utils.findRequiredViewAsType(source, R.id.iv_poll, "field 'ivPoll'", ImageView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", StickyScrollView.class);
    // The same local variable is reused for each clickable frame, and each frame is also stored in
    // its own field for unbind.
    view = Utils.findRequiredView(source, R.id.frame_give_recognition, "method 'createRecognition'");
    giveRecognitionView = view;
    // A click that arrives before the previous click's posted reset is ignored, so a quick double
    // tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createRecognition();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_recognition, "method 'recognition'");
    recognitionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recognition();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_survey, "method 'survey'");
    surveyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.survey();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_feelings, "method 'feelings'");
    feelingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.feelings();
      }
    });
    view = Utils.findRequiredView(source, R.id.frame_add_teams, "method 'addTeams'");
    addTeamsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTeams();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the fragment's fields can still be nulled.
    // A second call finds null and throws IllegalStateException.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.mFrameFilter = null;
    target.ivRecognize = null;
    target.ivAddRecognize = null;
    target.ivRecognition = null;
    target.ivFeeling = null;
    target.ivPoll = null;
    target.mScrollView = null;

    // Listeners are removed so the views no longer hold anonymous listeners that reference the
    // fragment.
    giveRecognitionView.setOnClickListener(null);
    giveRecognitionView = null;
    recognitionView.setOnClickListener(null);
    recognitionView = null;
    surveyView.setOnClickListener(null);
    surveyView = null;
    feelingsView.setOnClickListener(null);
    feelingsView = null;
    addTeamsView.setOnClickListener(null);
    addTeamsView = null;
  }
}
