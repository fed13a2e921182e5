/*
 * Shows a dialog that lists tagged employees by name, reading them from the fragment's arguments,
 * which ForActivity.newInstance packs into a Bundle. Tapping a name starts the profile screen for
 * that employee's id.
 */
package co.norrilin.android.ui.post;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import co.norrilin.android.provider.StringProvider;
import co.norrilin.android.ui.selection.EmployeeSelected;
import co.norrilin.android.v2.ui.user.profile.UserProfileV2Activity;

/**
 * The users tagged in a post, by name; a tap opens that user's profile.
 */
public abstract class TaggedEmployeesDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The arguments must be present: the "employees" array is read back from the Bundle set in
        // newInstance, so a fragment created without those arguments fails here.
        EmployeeSelected[] employees = EmployeeSelected.fromParcelables(getArguments().getParcelableArray("employees"));
        // names keeps the order of employees, so the index passed to the click listener as which
        // selects the matching employee.
        String[] names = new String[employees.length];
        for (int i = 0; i < employees.length; i++) {
            names[i] = employees[i].getName();
        }
        String title = getArguments().getString("title");
        // A null title falls back to the "TaggedUsers" string. On a tap the employee id is parsed
        // as an int, so a non-numeric id throws at that moment, not when the dialog is built.
        return new AlertDialog.Builder(getActivity())
                .setTitle(title != null ? title : StringProvider.getInstance().getString("TaggedUsers"))
                .setItems(names, (dialog, which) -> startActivity(UserProfileV2Activity.Companion.newIntent(
                        getActivity(), Integer.parseInt(employees[which].getId()))))
                .create();
    }

    /**
     * {@link TaggedEmployeesDialogFragment} for use in an Activity
     */
    public static class ForActivity extends TaggedEmployeesDialogFragment {

        /**
         * The data goes into arguments rather than fields because the framework hands the same
         * Bundle back to a fragment it recreates.
         */
        public static TaggedEmployeesDialogFragment newInstance(String title, EmployeeSelected[] employees, int type) {
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putParcelableArray("employees", employees);
            args.putInt("type", type);
            TaggedEmployeesDialogFragment fragment = new ForActivity();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
