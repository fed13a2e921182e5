/*
 * Shows an alert dialog whose title comes from the arguments and whose two items are send email
 * and copy to clipboard, passing the tapped index to performAction. ForActivity builds those
 * arguments and forwards the index to the host activity, which must implement Callback.
 */
package co.norrilin.android.ui.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import co.norrilin.android.provider.StringProvider;

public abstract class EmailActionsDialogFragment extends DialogFragment {

    public interface Callback {
        void onAction(int action);
    }

    private CharSequence title;
    private StringProvider stringProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set, as newInstance does, or getArguments() returns null here.
        title = getArguments().getCharSequence("title");
        stringProvider = StringProvider.getInstance();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        // The item order fixes the indexes: 0 is send email and 1 is copy to clipboard.
        builder.setItems(new String[]{stringProvider.getString("SendEmail"),stringProvider.getString("CopyToClipboard")},
                this::onItemClicked);


        return builder.create();
    }

    @SuppressWarnings("unused")
    private void onItemClicked(DialogInterface dialog, int which) {
        performAction(which);
    }

    protected abstract void performAction(int action);


    /**
     * {@link EmailActionsDialogFragment} for use in an Activity
     */
    public static class ForActivity extends EmailActionsDialogFragment {

        public static EmailActionsDialogFragment newInstance(CharSequence title) {
            Bundle args = new Bundle();
            args.putCharSequence("title", title);
            EmailActionsDialogFragment fragment = new ForActivity();
            fragment.setArguments(args);
            return fragment;
        }

        private Callback callback;

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);

            // The cast throws ClassCastException if the host activity does not implement Callback.
            callback = (Callback) activity;
        }

        @Override
        public void onDetach() {
            // Clearing the reference on detach stops the fragment holding on to the activity.
            callback = null;

            super.onDetach();
        }

        @Override
        protected void performAction(int action) {
            callback.onAction(action);
        }
    }
}
