/*
 * Draws a row of dots, one per ViewPager page, and animates the dot of the selected page.
 * setViewPager must come first: it builds the dots from the adapter's count and registers the
 * indicator as the pager's page listener. After that, onPageSelected plays the unselected animator
 * on the previous dot and the selected animator on the new one. Each page event is first forwarded
 * to the listener given to setOnPageChangeListener. Dot size, margin, drawable and animators come
 * from XML attributes, with fallbacks.
 */
package co.norrilin.android.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import co.norrilin.culture.pegadaian.R;

public class CircleIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private int indicatorWidth;
    private int indicatorHeight;
    private int indicatorMargin;
    private int animatorResId;
    private int animatorOutResId;
    private int indicatorDrawableResId;
    private int currentPosition = 0;

    private Animator animatorSelected;
    private Animator animatorUnselected;

    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Defaults are assigned before init because readAttributes overwrites them only when an
     * AttributeSet is present; animatorOutResId -1 means no separate unselected animator.
     */
    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        animatorResId = R.animator.scale_with_alpha;
        animatorOutResId = -1;
        indicatorDrawableResId = R.drawable.circle_gray_rounded_10dp;
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        readAttributes(context, attrs);
        animatorSelected = AnimatorInflater.loadAnimator(context, animatorResId);
        // Without a dedicated unselected animator, the selected one is loaded again and run
        // through ReverseInterpolator so it plays backwards.
        if (animatorOutResId == -1) {
            animatorUnselected = AnimatorInflater.loadAnimator(context, animatorResId);
            animatorUnselected.setInterpolator(new ReverseInterpolator());
        } else {
            animatorUnselected = AnimatorInflater.loadAnimator(context, animatorOutResId);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray
                typedArray =
                context.obtainStyledAttributes(attrs, co.norrilin.android.R.styleable.CircleIndicator);
            // -1 marks a dimension that was not set.
            indicatorWidth =
                typedArray.getDimensionPixelSize(co.norrilin.android.R.styleable.CircleIndicator_ci_width, -1);
            indicatorHeight =
                typedArray.getDimensionPixelSize(co.norrilin.android.R.styleable.CircleIndicator_ci_height, -1);
            indicatorMargin =
                typedArray.getDimensionPixelSize(co.norrilin.android.R.styleable.CircleIndicator_ci_margin, -1);
            animatorResId =
                typedArray.getResourceId(co.norrilin.android.R.styleable.CircleIndicator_ci_animator,
                    R.animator.scale_with_alpha);
            animatorOutResId =
                typedArray.getResourceId(co.norrilin.android.R.styleable.CircleIndicator_ci_animator_reverse, -1);
            indicatorDrawableResId =
                typedArray.getResourceId(co.norrilin.android.R.styleable.CircleIndicator_ci_drawable,
                    R.drawable.circle_gray_rounded_10dp);
            typedArray.recycle();
        }
        // A -1 left by an attribute missing from XML is replaced with 5dp, rounded as in dpToPx.
        indicatorWidth = indicatorWidth == -1 ? dpToPx(5.0F)
            : indicatorWidth;
        indicatorHeight = indicatorHeight == -1 ? dpToPx(5.0F)
            : indicatorHeight;
        indicatorMargin = indicatorMargin == -1 ? dpToPx(5.0F)
            : indicatorMargin;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        createIndicators(viewPager);
        // ViewPager keeps a single listener set this way, so other listeners must go through
        // setOnPageChangeListener to keep receiving events.
        this.viewPager.setOnPageChangeListener(this);
    }

    /**
     * Throws NullPointerException unless setViewPager ran first; the indicator registers itself
     * again so it stays the pager's listener and forwards each event to the stored one.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        if (viewPager == null) {
            throw new NullPointerException("can not find Viewpager , setViewPager first");
        }
        pageChangeListener = onPageChangeListener;
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
        // currentPosition still holds the previous page here, so the old dot animates out before
        // the field moves to the new position.
        animatorUnselected.setTarget(getChildAt(currentPosition));
        animatorUnselected.start();
        animatorSelected.setTarget(getChildAt(position));
        animatorSelected.start();
        currentPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    private void createIndicators(ViewPager viewPager) {
        removeAllViews();
        // The pager must already have an adapter; a count of zero or less leaves the row empty
        // once the old dots are removed.
        int count = viewPager.getAdapter().getCount();
        if (count <= 0) {
            return;
        }
        for (int i = 0; i < count; i++) {

            // create indicator
            View indicatorView = new View(getContext());
            indicatorView.setBackgroundResource(indicatorDrawableResId);
            addView(indicatorView, indicatorWidth, indicatorHeight);

            // set margin
            LayoutParams lp = (LayoutParams) indicatorView.getLayoutParams();
            lp.leftMargin = indicatorMargin;
            lp.rightMargin = indicatorMargin;

            // add layout params to view
            indicatorView.setLayoutParams(lp);
            // The one shared selected animator is retargeted at each new dot in turn and finally
            // at the dot for currentPosition, where it is left.
            animatorSelected.setTarget(indicatorView);
            animatorSelected.start();
        }
        animatorSelected.setTarget(getChildAt(currentPosition));
        animatorSelected.start();
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 5dp at density 1.5 gives 7.5 +
     * 0.5 = 8, and at density 2.0 gives 10.5, which truncates to 10.
     */
    public int dpToPx(float dp) {
        return (int) ((dp * this.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Mirrors time so an animator runs backwards: input 0 maps to 1, 0.25 to 0.75 and 1 to 0.
     */
    private class ReverseInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float value) {
            return Math.abs(1.0f - value);
        }
    }
}
