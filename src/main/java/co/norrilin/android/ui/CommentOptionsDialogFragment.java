/*
 * Shows a one-item menu for a comment, and tapping that item opens a separate yes/no dialog whose
 * Yes passes the comment's id, as text, to deleteComment. The comment is read from the fragment
 * arguments in onCreate, so the fragment must be created with a "comment" argument, as
 * ForActivity.newInstance does. ForActivity implements deleteComment by forwarding to its host
 * activity's Callback.
 */
package co.norrilin.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.viewmodel.BaseCommentViewModel;

/**
 * Options of a long-pressed comment. The comment is deleted only after the user confirms.
 */
public abstract class CommentOptionsDialogFragment extends DialogFragment {

    public interface Callback {
        void onCommentDelete(String commentId);
    }

    private BaseCommentViewModel comment;
    private StringProvider stringProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        comment = (BaseCommentViewModel) getArguments().getSerializable("comment");
        stringProvider = StringProvider.getInstance();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setItems(new String[]{stringProvider.getString("Delete")}, this::onItemClicked);
        return builder.create();
    }

    /**
     * which is ignored because the menu has exactly one item. The confirmation is its own
     * AlertDialog on the activity, not part of this fragment, so it stays up after the menu
     * dismisses; for a comment with id 42, Yes calls deleteComment("42").
     */
    @SuppressWarnings("unused")
    private void onItemClicked(DialogInterface dialog, int which) {
        new AlertDialog.Builder(getActivity())
                .setMessage(stringProvider.getString("MessageDeleteConfirmation"))
                .setPositiveButton(stringProvider.getString("Yes"), (d, w) -> deleteComment(String.valueOf(comment.getId())))
                .setNegativeButton(stringProvider.getString("No"), null)
                .show();
    }

    protected abstract void deleteComment(String commentId);

    /**
     * {@link CommentOptionsDialogFragment} for use in an Activity
     */
    public static class ForActivity extends CommentOptionsDialogFragment {

        public static CommentOptionsDialogFragment newInstance(BaseCommentViewModel comment, int userId, int type) {
            Bundle args = new Bundle();
            args.putSerializable("comment", comment);
            args.putInt("userId", userId);
            args.putInt("type", type);
            CommentOptionsDialogFragment fragment = new ForActivity();
            fragment.setArguments(args);
            return fragment;
        }

        // Kept after the options dialog closes: the confirmation shown after it still calls back
        private Callback callback;

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);
            // The host activity must implement Callback, otherwise this cast throws
            // ClassCastException as soon as the fragment attaches.
            callback = (Callback) activity;
        }

        @Override
        protected void deleteComment(String commentId) {
            callback.onCommentDelete(commentId);
        }
    }
}
