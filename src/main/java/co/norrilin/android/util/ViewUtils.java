package co.norrilin.android.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Pictures, dialogs and the keyboard for the screens.
 */
public class ViewUtils {

    /**
     * A user's picture; a plain placeholder when the user has none.
     */
    public static void loadAvatar(String name, String url, ImageView imageView) {
        ColorDrawable placeholder = new ColorDrawable(Color.LTGRAY);
        if (url == null || url.isEmpty()) {
            imageView.setImageDrawable(placeholder);
            return;
        }
        Picasso.get()
                .load(url)
                .resize(ImageTransform.getThumbnailSize(), ImageTransform.getThumbnailSize())
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    public static void loadLeaderboardAvatar(String name, String url, ImageView imageView, int rank, int type) {
        loadAvatar(name, url, imageView);
    }

    public static void loadGroupAvatar(String name, String url, ImageView imageView) {
        loadAvatar(name, url, imageView);
    }

    /**
     * A name with its surrounding and repeated spaces removed.
     */
    public static String formatName(String name) {
        return name == null ? "" : name.trim().replaceAll("\\s+", " ");
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    public static ProgressDialog showProgressDialog(Activity activity, String message) {
        ProgressDialog progressDialog = createProgressDialog(activity, message);
        progressDialog.show();
        return progressDialog;
    }

    public static int dpToPx(int dp, Context context) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static void clearFocus(Activity activity) {
        View focus = activity.getCurrentFocus();
        hideKeyboard(activity);
        if (focus != null) {
            focus.clearFocus();
        }
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Runs the action once the view has been laid out (its size is known).
     */
    public static void runAfterLayout(View view, Runnable action) {
        view.post(action);
    }
}
