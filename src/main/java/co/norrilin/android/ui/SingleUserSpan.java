/*
 * Makes a run of text a tappable user name, drawn black with no underline; a tap sends the stored
 * user name and the tapped view to the listener given at construction.
 */
package co.norrilin.android.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import co.norrilin.android.Happy5Application;
import co.norrilin.culture.pegadaian.R;

public class SingleUserSpan extends ClickableSpan {

    private final String userName;
    private final OnClickListener listener;

    /**
     * The listener is called on every click with no null check, so a null listener fails only when
     * the span is tapped.
     */
    public SingleUserSpan(String userName, OnClickListener listener) {
        this.userName = userName;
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
        listener.onUserClick(widget, userName);
    }

    public interface OnClickListener {

        void onUserClick(View widget, String userName);
    }
}
