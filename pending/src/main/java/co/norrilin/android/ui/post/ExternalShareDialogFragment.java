package co.norrilin.android.ui.post;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.viewmodel.BaseFeedViewModel;

/**
 * Shares a post outside the app: to Facebook with a message the user writes, or to Twitter.
 */
public abstract class ExternalShareDialogFragment extends DialogFragment {

    private StringProvider stringProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stringProvider = StringProvider.getInstance();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditText message = new EditText(getActivity());
        message.setHint(stringProvider.getString("WriteSomething"));
        return new AlertDialog.Builder(getActivity())
                .setTitle(stringProvider.getString("Share"))
                .setView(message)
                .setPositiveButton("Facebook", (dialog, which) -> shareToFacebook(message.getText().toString()))
                .setNeutralButton("Twitter", (dialog, which) -> shareToTwitter())
                .create();
    }

    protected abstract void shareToFacebook(String message);

    protected abstract void shareToTwitter();

    /**
     * {@link ExternalShareDialogFragment} for use in a LoveableDetailActivity
     */
    public static class ForActivity extends ExternalShareDialogFragment {

        public static ExternalShareDialogFragment newInstance(int postType, BaseFeedViewModel post, int position) {
            Bundle args = new Bundle();
            args.putInt("postType", postType);
            args.putSerializable("post", post);
            args.putInt("position", position);
            ExternalShareDialogFragment fragment = new ForActivity();
            fragment.setArguments(args);
            return fragment;
        }

        private LoveableDetailActivity activity;

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            this.activity = (LoveableDetailActivity) activity;
        }

        @Override
        public void onDetach() {
            activity = null;
            super.onDetach();
        }

        @Override
        protected void shareToFacebook(String message) {
            activity.shareToFacebook(message);
        }

        @Override
        protected void shareToTwitter() {
            activity.shareToTwitter();
        }
    }
}
