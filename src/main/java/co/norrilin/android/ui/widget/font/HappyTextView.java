/*
 * A TextView subclass with no added behavior. Its three constructors pass their arguments straight
 * to TextView, including a default style attribute for themed styles.
 */
package co.norrilin.android.ui.widget.font;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The app's text view.
 */
public class HappyTextView extends TextView {

    public HappyTextView(Context context) {
        super(context);
    }

    public HappyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HappyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
