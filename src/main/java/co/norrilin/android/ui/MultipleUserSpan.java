/*
 * Marks text that stands for a group of employees: it is drawn black and not underlined, and a tap
 * passes the whole EmployeeSelected array given at construction, with the tapped view, to the
 * listener.
 */
package co.norrilin.android.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import co.norrilin.android.Happy5Application;
import co.norrilin.android.ui.selection.EmployeeSelected;
import co.norrilin.culture.pegadaian.R;

public class MultipleUserSpan extends ClickableSpan {

    private final EmployeeSelected[] employees;
    private final OnClickListener listener;

    /**
     * The array reference is kept as passed in and handed to the listener on every click, so later
     * changes to that array show up in the callback.
     */
    public MultipleUserSpan(EmployeeSelected[] employees, OnClickListener listener) {
        this.employees = employees;
        this.listener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        Context context = Happy5Application.getApplicationInstance().getApplicationContext();
        ds.setUnderlineText(false);
        ds.setColor(context.getResources().getColor(R.color.black));
    }

    @Override
    public void onClick(View widget) {
        listener.onUsersClick(widget, employees);
    }

    public interface OnClickListener {

        void onUsersClick(View view, EmployeeSelected[] employees);
    }
}
