/*
 * A LinearLayout set to vertical orientation at construction, so option bars stack top to bottom.
 * The one-argument constructor delegates to the two-argument one.
 */
package co.norrilin.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A poll's option bars, one under the other.
 */
public class PollOptionGroup extends LinearLayout {

    public PollOptionGroup(Context context) {
        this(context, null);
    }

    public PollOptionGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
