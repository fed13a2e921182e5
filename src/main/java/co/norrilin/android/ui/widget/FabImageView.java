package co.norrilin.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The floating "+" button of a fab menu. A tap opens or closes it (the icon turns into an "x") and
 * tells the toggle listener; toggle and collapse called from code only change the button.
 */
public class FabImageView extends ImageView {

    private static final float OPEN_ROTATION = 45f;

    private boolean open;
    private OnToggleListener onToggleListener;

    public FabImageView(Context context) {
        this(context, null);
    }

    public FabImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            toggle(true);
            if (onToggleListener != null) {
                onToggleListener.onToggle(open);
            }
        });
    }

    public void setOnToggleListener(OnToggleListener onToggleListener) {
        this.onToggleListener = onToggleListener;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isToggled() {
        return isOpen();
    }

    public void toggle(boolean animate) {
        open = !open;
        float rotation = open ? OPEN_ROTATION : 0f;
        if (animate) {
            animate().rotation(rotation).setDuration(200).start();
        } else {
            setRotation(rotation);
        }
    }

    public void collapse(boolean animate) {
        if (open) {
            toggle(animate);
        }
    }

    public interface OnToggleListener {

        void onToggle(boolean isOpen);
    }
}
