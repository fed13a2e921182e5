/*
 * A tap that ends on a clickable span is sent to the first span at that character. Otherwise the
 * selection is cleared and the outside listener runs, if there is one.
 */
package co.norrilin.android.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Lets the spans of a text (links, hashtags, mentions) take taps. A tap outside every span goes
 * to the onOutsideClick callback, so a whole post stays clickable around its links.
 */
public class LinkClickMovementMethod extends LinkMovementMethod {

    public interface OnOutsideClickListener {
        void onOutsideClick();
    }

    private static LinkClickMovementMethod instance;

    private final OnOutsideClickListener onOutsideClickListener;

    private LinkClickMovementMethod(OnOutsideClickListener onOutsideClickListener) {
        this.onOutsideClickListener = onOutsideClickListener;
    }

    /**
     * Created on first call and reused afterwards; it has no outside listener, so taps outside
     * every span return false.
     */
    public static MovementMethod getInstance() {
        if (instance == null) {
            instance = new LinkClickMovementMethod(null);
        }
        return instance;
    }

    /**
     * A new object on every call, since each text brings its own listener.
     */
    public static MovementMethod getInstance(OnOutsideClickListener onOutsideClickListener) {
        return new LinkClickMovementMethod(onOutsideClickListener);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Presses and moves go to LinkMovementMethod unchanged; only the lift decides the click.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // Touch coordinates become layout coordinates: padding removed, scroll added, e.g. a tap
        // at x=50 with 16 left padding and no scroll gives 34.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        // The line under y is found first, then the character offset nearest x on that line.
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        // When several spans overlap the offset, only the first one returned is clicked.
        if (spans.length > 0) {
            spans[0].onClick(widget);
            return true;
        }
        // Clears any selection the earlier press left on the text.
        Selection.removeSelection(buffer);
        if (onOutsideClickListener != null) {
            onOutsideClickListener.onOutsideClick();
            return true;
        }
        // False leaves the touch unhandled, so the TextView's own handling still sees it.
        return false;
    }
}
