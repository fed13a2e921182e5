/*
 * Provides a non-cancelable, indeterminate progress dialog whose message comes from the arguments
 * bundle and whose spinner is tinted with the stored primaryColor. Callers show it with a tag and
 * later close it with dismissByTag using the same tag.
 */
package co.norrilin.android.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import co.norrilin.android.util.Prefs;
import co.norrilin.android.v2.util.AppLogger;
import co.norrilin.culture.pegadaian.R;

public class ProgressDialogFragment extends DialogFragment {
    private static final String TAG = "ProgressDialogFragment";
    private CharSequence message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null)
            this.message = getArguments().getCharSequence("message");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(message);
        dialog.setIndeterminate(true);

        ProgressBar progressBar = new ProgressBar(getContext());
        // mutate gives this drawable its own state, so the tint does not spread to other spinners
        // that share it.
        Drawable progressDrawable = progressBar.getIndeterminateDrawable().mutate();
        // The preference must hold a color string that Color.parseColor accepts, such as #RRGGBB,
        // or this throws; the resource value is used when none is stored.
        progressDrawable.setColorFilter(Color.parseColor(Prefs.getString("primaryColor", getString(R.string.primary_color))), PorterDuff.Mode.SRC_IN);
        dialog.setIndeterminateDrawable(progressDrawable);
        // The user cannot dismiss it; it stays open until code dismisses it.
        setCancelable(false);

        return dialog;
    }

    public static ProgressDialogFragment newInstance(final String message) {
        Bundle args = new Bundle();
        args.putString("message", message);

        ProgressDialogFragment dialog = new ProgressDialogFragment();
        dialog.setArguments(args);
        return dialog;
    }

    public static void dismissByTag(FragmentManager fragmentManager, String tag) {
        if (fragmentManager == null) {
            AppLogger.Companion.warn(TAG, "Ignore since fragmentManager is null");
            return;
        }
        DialogFragment fragment = (DialogFragment) fragmentManager.findFragmentByTag(tag);
        // This works even after the state has been saved. A tag with no fragment is ignored, and
        // the tag must belong to a DialogFragment for the cast to hold.
        if (fragment != null)
            fragment.dismissAllowingStateLoss();
    }
}
