/*
 * A compound widget that inflates its skill layout into itself and keeps references to the endorse
 * frame, the skill amount text and the endorse button image. ButterKnife binding runs while the
 * view is attached to a window and is undone on detach. setLoveIcon swaps the button's image for a
 * vector drawable.
 */
package co.norrilin.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.norrilin.culture.pegadaian.R;

/**
 * EndorseSkillButton is a special widget which contains skill text view and endorse button image
 * view.
 */
public class EndorseSkillButton extends LinearLayout {

    private static final OvershootInterpolator overshootInterpolator =
        new OvershootInterpolator(4);
    private final LinearLayout endorseFrame;
    private final TextView skillAmountView;
    private final ImageView endorseButton;
    private Unbinder unbinder;

    public EndorseSkillButton(Context context, AttributeSet attrs) {
        // Delegates with defStyleAttr 0, so no default style attribute is applied.
        this(context, attrs, 0);
    }

    public EndorseSkillButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot true, so the layout's views become children of this view and
        // findViewById finds them right away.
        LayoutInflater.from(getContext()).inflate(R.layout.include_skill_button, this, true);
        endorseFrame = (LinearLayout) findViewById(co.norrilin.android.R.id.frame_endorse);
        skillAmountView = (TextView) findViewById(co.norrilin.android.R.id.text_view_skill_amount);
        endorseButton = (ImageView) findViewById(co.norrilin.android.R.id.endorse_button);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Relies on the unbinder created in onAttachedToWindow.
        unbinder.unbind();
        super.onDetachedFromWindow();
    }

    /**
     * Loads the vector resource with VectorDrawableCompat using the button's own theme, so theme
     * attributes in the drawable resolve.
     */
    public void setLoveIcon(int drawableRes) {
        endorseButton.setImageDrawable(VectorDrawableCompat
            .create(
                endorseButton.getContext().getResources(),
                drawableRes,
                endorseButton.getContext().getTheme()));
    }
}
