/*
 * A button that takes the shared HappyUi typeface when one is set and restyles itself by enabled
 * state. Enabled gives a pink background with white text; disabled gives gray with secondary gray
 * text. Every constructor applies both, and setEnabled refreshes the style.
 */
package co.norrilin.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import co.norrilin.android.ui.HappyUi;
import co.norrilin.culture.pegadaian.R;

public class DefaultButton extends Button {

    public DefaultButton(Context context) {
        super(context);
        applyCustomTypeface();
        updateStyle(isEnabled());
    }

    /**
     * Returns whether a typeface was applied; without one the button keeps its default typeface.
     */
    public boolean applyCustomTypeface() {
        if (HappyUi.getInstance().getTypeface() != null) {
            setTypeface(HappyUi.getInstance().getTypeface());
            return true;
        }
        return false;
    }

    public DefaultButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomTypeface();
        updateStyle(isEnabled());
    }

    public DefaultButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyCustomTypeface();
        updateStyle(isEnabled());
    }

    private void applyPinkStyle() {
        setBackgroundResource(R.drawable.button_pink_rounded);
        setTextColor(getResources().getColor(R.color.white));
    }

    private void applyGrayStyle() {
        setBackgroundResource(R.drawable.button_gray_rounded);
        setTextColor(getResources().getColor(R.color.secondary_feed_gray));
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Styled before super.setEnabled, so the background is reapplied even when the enabled
        // state does not change.
        updateStyle(enabled);
        super.setEnabled(enabled);
    }

    private void updateStyle(boolean enabled) {
        if (enabled) {
            applyPinkStyle();
        } else {
            applyGrayStyle();
        }
    }
}
