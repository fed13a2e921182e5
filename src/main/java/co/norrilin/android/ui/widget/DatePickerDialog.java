/*
 * Shows a DatePicker inside an AlertDialog and reports the chosen date to a listener. newInstance
 * stores the starting date and the listener in fields, and onCreateDialog builds the picker from
 * them. The positive button reads the picker back and calls the listener, while cancel and the
 * back key simply dismiss the dialog.
 */
package co.norrilin.android.ui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import co.norrilin.android.provider.StringProvider;
import co.norrilin.culture.pegadaian.R;

public class DatePickerDialog extends DialogFragment {

    private int year;
    private int month;
    private int day;
    private OnDateSelectListener dateSelectListener;

    /**
     * month follows DatePicker's convention of 0 for January through 11 for December, and the
     * listener receives it the same way.
     */
    public static DatePickerDialog newInstance(OnDateSelectListener dateSelectListener, int year,
        int month, int day) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.setDate(year, month, day);
        dialog.setOnDateSelectListener(dateSelectListener);
        return dialog;
    }

    public void setOnDateSelectListener(
        OnDateSelectListener dateSelectListener) {
        this.dateSelectListener = dateSelectListener;
    }

    private void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DatePicker
            datePicker =
            (DatePicker) getActivity().getLayoutInflater().inflate(R.layout.dialog_date_picker,
                null);
        datePicker.updateDate(year, month, day);
        // The minimum is one second before now, so today stays selectable while earlier days are
        // blocked.
        datePicker.setMinDate(System.currentTimeMillis() - 1000L);
        StringProvider strings = StringProvider.getInstance();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
            .setView(datePicker)
            .setCancelable(true)
            .setPositiveButton(strings.getString("Yes"),
                (dialogInterface, i) -> onPositiveClicked(datePicker, dialogInterface, i))
            .setNegativeButton(strings.getString("Cancel"), DatePickerDialog::onNegativeClicked);
        return builder.create();
    }

    private void onPositiveClicked(DatePicker datePicker,
        DialogInterface dialogInterface, int i) {
        notifyDateSelected(datePicker);
    }

    /**
     * Does nothing itself; the AlertDialog dismisses on any button press.
     */
    private static void onNegativeClicked(DialogInterface dialogInterface, int i) {

    }

    @Override
    public void onStart() {
        // Button colors are set here, after super.onStart has shown the dialog, because getButton
        // returns null before the dialog is shown.
        super.onStart();
        ((AlertDialog) getDialog())
            .getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(getResources()
                .getColor(R.color.date_picker_color));
        ((AlertDialog) getDialog())
            .getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(getResources()
                .getColor(R.color.date_picker_color));
    }

    private void notifyDateSelected(DatePicker datePicker) {
        // With no listener set, confirming closes the dialog without reporting the date.
        if (dateSelectListener != null) {
            dateSelectListener
                .onDateSelected(datePicker.getYear(), datePicker.getMonth(),
                    datePicker.getDayOfMonth());
        }
    }

    public interface OnDateSelectListener {

        void onDateSelected(int year, int month, int day);
    }
}
