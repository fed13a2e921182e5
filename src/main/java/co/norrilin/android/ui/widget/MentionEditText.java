/*
 * Subclasses the Spyglass MentionsEditText without adding anything. Its two constructors forward
 * creation from code and from layout inflation to the library view.
 */
package co.norrilin.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.linkedin.android.spyglass.ui.MentionsEditText;

/**
 * Comment input that holds user mentions as spans.
 */
public class MentionEditText extends MentionsEditText {

    public MentionEditText(Context context) {
        super(context);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
