/*
 * Stand-in for ArcLayout's com.ogaclejapan.arclayout.ArcLayout (not served by any registry here):
 * lays out its children on an arc around an origin. The origin (app:arc_origin, gravity flags,
 * centre by default) picks the arc: a quarter at a corner, a half at an edge, a full circle in
 * the centre. Children are centred at equal angles, app:arc_axisRadius from the origin.
 */
package com.ogaclejapan.arclayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import co.norrilin.culture.pegadaian.R;

public class ArcLayout extends ViewGroup {

  private int origin = Gravity.CENTER;
  private int axisRadius = -1;

  public ArcLayout(Context context) {
    this(context, null);
  }

  public ArcLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.arc_ArcLayout);
      origin = a.getInt(R.styleable.arc_ArcLayout_arc_origin, origin);
      axisRadius = a.getDimensionPixelSize(R.styleable.arc_ArcLayout_arc_axisRadius, axisRadius);
      a.recycle();
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
        getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int width = r - l;
    int height = b - t;
    int horizontal = origin & Gravity.HORIZONTAL_GRAVITY_MASK;
    int vertical = origin & Gravity.VERTICAL_GRAVITY_MASK;
    boolean left = horizontal == Gravity.LEFT;
    boolean right = horizontal == Gravity.RIGHT;
    boolean top = vertical == Gravity.TOP;
    boolean bottom = vertical == Gravity.BOTTOM;
    float originX = left ? 0 : right ? width : width / 2f;
    float originY = top ? 0 : bottom ? height : height / 2f;

    // angles counter-clockwise from the right, covering the directions that point into the view
    float start;
    float sweep;
    if (left || right) {
      start = top ? (left ? 270 : 180) : bottom ? (left ? 0 : 90) : (left ? -90 : 90);
      sweep = top || bottom ? 90 : 180;
    } else {
      start = top ? 180 : 0;
      sweep = top || bottom ? 180 : 360;
    }

    int largestChild = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      largestChild = Math.max(largestChild, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
    }
    float radius = axisRadius >= 0 ? axisRadius
        : ((left || right) && (top || bottom) ? Math.min(width, height) : Math.min(width, height) / 2f) - largestChild / 2f;

    int count = 0;
    for (int i = 0; i < getChildCount(); i++) {
      if (getChildAt(i).getVisibility() != GONE) {
        count++;
      }
    }
    int index = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      double angle = Math.toRadians(start + sweep * (index + 0.5f) / count);
      int centreX = Math.round(originX + (float) (radius * Math.cos(angle)));
      int centreY = Math.round(originY - (float) (radius * Math.sin(angle)));
      int childWidth = child.getMeasuredWidth();
      int childHeight = child.getMeasuredHeight();
      child.layout(centreX - childWidth / 2, centreY - childHeight / 2,
          centreX - childWidth / 2 + childWidth, centreY - childHeight / 2 + childHeight);
      index++;
    }
  }
}
