/*
 * Stand-in for NoCropper's com.fenchtose.nocropper.CropperView (not served by any registry here):
 * the image is panned by dragging and zoomed by pinching inside the view's frame, and the part
 * shown in the frame is what getCroppedBitmap returns. A grid is drawn while the GridCallback
 * asks for it.
 */
package com.fenchtose.nocropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

public class CropperView extends FrameLayout {

  private static final String TAG = "CropperView";

  private final Matrix matrix = new Matrix();
  private final Paint gridPaint = new Paint();
  private final ScaleGestureDetector scaleDetector;

  private Bitmap bitmap;
  private boolean makeSquare = true;
  private boolean debug;
  private boolean showGrid;
  private float maxZoom = 4f;
  private GridCallback gridCallback;
  private float lastX;
  private float lastY;

  public CropperView(Context context) {
    this(context, null);
  }

  public CropperView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setWillNotDraw(false);
    gridPaint.setColor(Color.WHITE);
    gridPaint.setAlpha(160);
    gridPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
      @Override
      public boolean onScale(ScaleGestureDetector detector) {
        float scale = getScale();
        float factor = Math.max(minScale() / scale, Math.min(maxZoom / scale, detector.getScaleFactor()));
        matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
        return true;
      }
    });
  }

  /** Whether the crop is padded with white to the frame's square when the image does not fill it. */
  public void setMakeSquare(boolean makeSquare) {
    this.makeSquare = makeSquare;
  }

  /** Logs the matrix after each gesture. */
  public void setDebug(boolean debug) {
    this.debug = debug;
  }

  public void setGridCallback(GridCallback gridCallback) {
    this.gridCallback = gridCallback;
  }

  public void setMaxZoom(float maxZoom) {
    this.maxZoom = maxZoom;
  }

  public void setImageBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    cropToCenter();
  }

  /** Zooms so that the image fills the frame, centred. */
  public void cropToCenter() {
    if (bitmap != null && getWidth() > 0) {
      centre(Math.max((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight()));
    }
  }

  /** Zooms so that the whole image fits in the frame, centred. */
  public void fitToCenter() {
    if (bitmap != null && getWidth() > 0) {
      centre(minScale());
    }
  }

  public CropMatrix getCropMatrix() {
    float[] values = new float[9];
    matrix.getValues(values);
    return new CropMatrix(values[Matrix.MSCALE_X], values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y]);
  }

  /** Restores a zoom and pan; the stand-in applies it at once, animate or not. */
  public void setCropMatrix(CropMatrix cropMatrix, boolean animate) {
    matrix.setScale(cropMatrix.scale, cropMatrix.scale);
    matrix.postTranslate(cropMatrix.xTrans, cropMatrix.yTrans);
    invalidate();
  }

  /** The part of the image inside the frame, or an empty result when there is no image. */
  public BitmapResult getCroppedBitmap() {
    if (bitmap == null || getWidth() == 0) {
      return new BitmapResult(null);
    }
    Matrix inverse = new Matrix();
    matrix.invert(inverse);
    RectF frame = new RectF(0, 0, getWidth(), getHeight());
    inverse.mapRect(frame);
    Rect window = new Rect();
    frame.round(window);
    Rect visible = new Rect(window);
    if (!visible.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
      return new BitmapResult(null);
    }
    if (!makeSquare) {
      return new BitmapResult(Bitmap.createBitmap(bitmap, visible.left, visible.top, visible.width(), visible.height()));
    }
    int side = Math.max(window.width(), window.height());
    Bitmap square = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(square);
    canvas.drawColor(Color.WHITE);
    canvas.drawBitmap(bitmap, -window.left + (side - window.width()) / 2f, -window.top + (side - window.height()) / 2f, null);
    return new BitmapResult(square);
  }

  private float getScale() {
    float[] values = new float[9];
    matrix.getValues(values);
    return values[Matrix.MSCALE_X];
  }

  private float minScale() {
    return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
  }

  private void centre(float scale) {
    matrix.setScale(scale, scale);
    matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2, (getHeight() - bitmap.getHeight() * scale) / 2);
    invalidate();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    cropToCenter();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (bitmap == null) {
      return;
    }
    canvas.drawBitmap(bitmap, matrix, null);
    if (showGrid) {
      for (int i = 1; i < 3; i++) {
        canvas.drawLine(getWidth() * i / 3f, 0, getWidth() * i / 3f, getHeight(), gridPaint);
        canvas.drawLine(0, getHeight() * i / 3f, getWidth(), getHeight() * i / 3f, gridPaint);
      }
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (bitmap == null) {
      return false;
    }
    scaleDetector.onTouchEvent(event);
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        showGrid = gridCallback != null && gridCallback.onGestureStarted();
        lastX = event.getX();
        lastY = event.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
          matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
        }
        lastX = event.getX();
        lastY = event.getY();
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        showGrid = gridCallback != null && gridCallback.onGestureCompleted();
        if (debug) {
          Log.d(TAG, "matrix " + matrix);
        }
        break;
      default:
        break;
    }
    invalidate();
    return true;
  }

  public interface GridCallback {

    /** Whether to show the grid while the gesture lasts. */
    boolean onGestureStarted();

    /** Whether to keep showing the grid once the gesture ends. */
    boolean onGestureCompleted();
  }
}
