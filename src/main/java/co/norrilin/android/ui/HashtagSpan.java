/*
 * Draws a hashtag in the app's primary colour without an underline, and on tap passes the stored
 * tag to an optional listener.
 */
package co.norrilin.android.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import co.norrilin.android.util.ColorUtil;

/**
 * Clickable #hashtag. On click the listener receives the tag without its "#".
 */
public class HashtagSpan extends ClickableSpan {

    private final String hashtag;
    private final OnClickListener listener;

    public HashtagSpan(String hashtag, OnClickListener listener) {
        this.hashtag = hashtag;
        this.listener = listener;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the standard link colour and underline, so both overrides must come after
        // it.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(ColorUtil.getPrimaryColor());
    }

    @Override
    public void onClick(View widget) {
        // With a null listener the tap does nothing.
        if (listener != null) {
            listener.onHashtagClick(widget, hashtag);
        }
    }

    public interface OnClickListener {

        void onHashtagClick(View widget, String hashtag);
    }
}
