/*
 * When onTouchUp is called, scrolls smoothly to the visible section whose top is closest to the
 * current scroll offset. Nothing in this view calls onTouchUp itself, so the touch handler must.
 */
package co.norrilin.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A scroll view that, when the finger is lifted, settles on the section (child of its content)
 * whose top is nearest.
 */
public class StickyScrollView extends ScrollView {

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onTouchUp() {
        // The content must be a ViewGroup whose children are the sections; otherwise nothing
        // moves.
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) {
            return;
        }
        ViewGroup content = (ViewGroup) getChildAt(0);
        int scrollY = getScrollY();
        int target = scrollY;
        int nearest = Integer.MAX_VALUE;
        for (int i = 0; i < content.getChildCount(); i++) {
            View section = content.getChildAt(i);
            // Hidden sections are never snap targets. With no visible section, target stays at
            // scrollY and nothing moves.
            if (section.getVisibility() != VISIBLE) {
                continue;
            }
            int distance = Math.abs(section.getTop() - scrollY);
            // A strict comparison, so on a tie the earlier section wins. Example: at scrollY 500
            // with tops 0, 400 and 900, the distances are 500, 100 and 400, so the target is 400.
            if (distance < nearest) {
                nearest = distance;
                target = section.getTop();
            }
        }
        smoothScrollTo(0, target);
    }
}
