/*
 * Darkens everything this layout draws except a circular window near its top-left corner. After
 * the children draw, dispatchDraw paints a cached overlay bitmap over them. createOverlay builds
 * that bitmap at the view's current size, and onLayout drops it so the next draw rebuilds it for
 * the new bounds.
 */
package co.norrilin.android.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import co.norrilin.culture.pegadaian.R;

import uudashr.labs.android.common.util.ViewUtils;

/**
 * A {@code LinearLayout} drawn with a dark overlay that has a transparent circular hole. <br>
 * Usage example:
 * <pre><code>
 *&lt;co.norrilin.android.ui.widget.CircleOverlayView
 *        android:layout_width="fill_parent"
 *        android:layout_height="fill_parent"&gt;
 *    ...
 *&lt;/co.norrilin.android.ui.widget.CircleOverlayView&gt;
 * </code></pre>
 */
public class CircleOverlayView extends LinearLayout {

    // bitmap for overlay
    protected Bitmap overlayBitmap;

    public CircleOverlayView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleOverlayView(final Context context, final AttributeSet attrs,
        final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        super.dispatchDraw(canvas);

        // create overlay if empty
        if (overlayBitmap == null) {
            createOverlay();
        }

        // draw overlay
        canvas.drawBitmap(overlayBitmap, 0, 0, null);
    }

    /**
     * Needs a laid-out view, since Bitmap.createBitmap rejects a zero width or height.
     */
    protected void createOverlay() {

        overlayBitmap =
            Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

        Canvas overlayCanvas = new Canvas(overlayBitmap);

        // draw dark background
        RectF outerRectangle = new RectF(0, 0, getWidth(), getHeight());
        Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(getResources().getColor(android.R.color.black));
        // Alpha 195 of 255 leaves the black about 76 percent opaque.
        backgroundPaint.setAlpha(195);
        overlayCanvas.drawRect(outerRectangle, backgroundPaint);

        // draw transparent hole using PorterDuff mode
        Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        holePaint.setColor(Color.TRANSPARENT);
        // SRC_OUT keeps the source only where the destination is empty; with a transparent source,
        // this clears the dark pixels under the circle and punches the hole.
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        // The hole is centered 28dp from the left and top edges, and its radius comes from the
        // close_image_overlay dimension.
        overlayCanvas.drawCircle(
            ViewUtils.dpToPx(28, getContext()),
            ViewUtils.dpToPx(28, getContext()),
            getResources().getDimensionPixelSize(R.dimen.close_image_overlay),
            holePaint);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // clear overlay if layout is changed- would be recreated in dispatchDraw()
        overlayBitmap = null;
    }

    @Override
    public boolean isInEditMode() {
        return true;
    }
}
