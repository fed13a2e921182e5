/*
 * Stand-in for uudashr's labs android-common ViewUtils (no public artifact exists): sizes,
 * keyboard and layout helpers for views.
 */
package uudashr.labs.android.common.util;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

public class ViewUtils {

  public static int dpToPx(int dp, Context context) {
    return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
        context.getResources().getDisplayMetrics()));
  }

  public static int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  /** Runs the action once the view has been laid out (at once if it already has). */
  public static void runAfterLayout(final View view, final Runnable action) {
    if (view.isLaidOut()) {
      action.run();
      return;
    }
    view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        action.run();
      }
    });
  }

  public static void hideKeyboard(Activity activity) {
    View focus = activity.getCurrentFocus();
    if (focus != null) {
      InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
  }
}
