package co.norrilin.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The love button row of a post: its icon and label are its children, placed by setGravity.
 */
public class NewLoveButton extends LinearLayout {

    public NewLoveButton(Context context) {
        super(context);
    }

    public NewLoveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The current user's love shows as the selected state of the row, its icon and its label.
     */
    public void setLoved(boolean loved) {
        setSelected(loved);
    }
}
