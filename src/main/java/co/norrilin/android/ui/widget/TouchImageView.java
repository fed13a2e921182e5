/*
 * Keeps one Matrix as the image matrix and changes it from touch input. A pinch multiplies it
 * around the gesture focus, keeping the running scale within 1x to 4x. One-finger moves translate
 * it, but only while zoomed in. setFrame switches the view to matrix scaling and refits the image
 * centred whenever the zoom is at 1x, so layout changes refit an unzoomed image but leave a zoomed
 * one alone.
 */
package co.norrilin.android.ui.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An image view the user can zoom with two fingers (1x to 4x) and pan with one while zoomed.
 */
public class TouchImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    /**
     * The total zoom relative to the fitted image, kept in step with zoomMatrix.
     */
    private float scale = 1f;
    /**
     * The last tracked pointer position; each move pans by the difference from it.
     */
    private float lastX;
    private float lastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor actually applied is chosen so that the running scale lands inside
                // 1..4. Example: scale 3 and a gesture factor of 2 give 6, clamped to 4, so factor
                // is 4/3 and scale becomes 4.
                float factor = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor())) / scale;
                scale *= factor;
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                // Back at 1x, the fit is redone, which also drops any pan offset left from
                // zooming.
                if (scale == 1f) {
                    fitImage();
                }
                setImageMatrix(zoomMatrix);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector is fed every event first, so isInProgress below reflects this event.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped during a pinch, so the two gestures do not fight over the
                // matrix.
                if (scale > 1f && !scaleDetector.isInProgress()) {
                    zoomMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(zoomMatrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When one finger lifts, tracking moves to another finger (index 1 if index 0
                // lifted, else 0), so the next move does not jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_UP:
                // Returning true consumes every event, so a tap reaches the click listener only
                // through this call.
                performClick();
                break;
        }
        return true;
    }

    /**
     * Zooming works on the image matrix, so the image is drawn through it from the start, fitted
     * to the view.
     */
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only an unzoomed image is refitted on layout; a zoomed matrix is kept.
        if (scale == 1f) {
            fitImage();
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(zoomMatrix);
        }
        return changed;
    }

    private void fitImage() {
        if (getDrawable() != null) {
            // CENTER scales the drawable to fit inside the view, keeping its aspect ratio, and
            // centres it. Without a drawable the matrix is left unchanged.
            zoomMatrix.setRectToRect(
                    new RectF(0, 0, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
    }
}
