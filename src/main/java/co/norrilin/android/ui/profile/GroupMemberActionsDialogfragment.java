/*
 * Builds a list of actions for one group member, where the items depend on whether the current
 * user and the target member are admins. The tapped index, together with both flags, goes to
 * performAction; ForFragment builds the arguments and passes all three values to its target
 * fragment as a Callback.
 */
package co.norrilin.android.ui.profile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import co.norrilin.android.provider.StringProvider;

public abstract class GroupMemberActionsDialogfragment extends DialogFragment {

    public interface Callback {
        void onAction(int action, boolean isAdmin, boolean isTargetAdmin);
    }

    private CharSequence title;
    private boolean isTargetAdmin;
    private boolean isUserAdmin;
    private StringProvider stringProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Values come from newInstance; a missing boolean reads as false, which gives the short,
        // non-admin list.
        title = getArguments().getCharSequence("title");
        isTargetAdmin = getArguments().getBoolean("ARG_IS_TARGET_ADMIN");
        isUserAdmin = getArguments().getBoolean("ARG_IS_USER_ADMIN");
        stringProvider = StringProvider.getInstance();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);


        String[] actions;
        // Positions 0 and 1 are view profile and send message. For an admin user, 2 is BlockMember
        // when the target is an admin; otherwise 2 is MarkAdmin; 3 is RemoveMember for both. A
        // non-admin user gets only the first two items, whatever the target is.
        if (isUserAdmin && isTargetAdmin) {
            actions = new String[]{stringProvider.getString("ViewProfile"), stringProvider.getString("SendMessage"), stringProvider.getString("BlockMember"), stringProvider.getString("RemoveMember")};
            // The three listeners do the same thing, so the receiver must use the flags to read
            // the index. Example: admin user, admin target, third item tapped gives onAction(2,
            // true, true), meaning BlockMember; with a non-admin target, index 2 means MarkAdmin.
            builder.setItems(actions, this::onRemoveAdminClicked);
        } else if (isUserAdmin && !isTargetAdmin) {
            actions = new String[]{stringProvider.getString("ViewProfile"), stringProvider.getString("SendMessage"),stringProvider.getString("MarkAdmin"), stringProvider.getString("RemoveMember")};
            builder.setItems(actions, this::onMarkAdminClicked);
        } else {
            actions = new String[]{stringProvider.getString("ViewProfile"), stringProvider.getString("SendMessage")};
            builder.setItems(actions, this::onMemberItemClicked);
        }

        return builder.create();
    }

    @SuppressWarnings("unused")
    private void onRemoveAdminClicked(DialogInterface dialog, int which) {
        performAction(which, isUserAdmin, isTargetAdmin);
    }

    @SuppressWarnings("unused")
    private void onMarkAdminClicked(DialogInterface dialog, int which) {
        performAction(which, isUserAdmin, isTargetAdmin);
    }

    @SuppressWarnings("unused")
    private void onMemberItemClicked(DialogInterface dialog, int which) {
        performAction(which, isUserAdmin, isTargetAdmin);
    }

    /**
     * The flags are passed back because the same index means different actions in each list.
     */
    protected abstract void performAction(int action, boolean isUserAdmin, boolean isTargetAdmin);


    public static class ForFragment extends GroupMemberActionsDialogfragment {

        /**
         * The caller must set a target fragment that implements Callback, otherwise this call
         * fails with a null or cast error.
         */
        @Override
        protected void performAction(int action, boolean isUserAdmin, boolean isTargetAdmin) {
            ((Callback) getTargetFragment()).onAction(action, isUserAdmin, isTargetAdmin);
        }

        /**
         * The parameters come in the order user flag, then target flag, which is the reverse of
         * the order the keys are written.
         */
        public static GroupMemberActionsDialogfragment newInstance(CharSequence title, boolean isUserAdmin, boolean isTargetAdmin) {
            Bundle args = new Bundle();
            args.putCharSequence("title", title);
            args.putBoolean("ARG_IS_TARGET_ADMIN", isTargetAdmin);
            args.putBoolean("ARG_IS_USER_ADMIN", isUserAdmin);
            GroupMemberActionsDialogfragment fragment = new ForFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
