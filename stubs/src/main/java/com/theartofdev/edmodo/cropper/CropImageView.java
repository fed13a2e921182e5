/*
 * Stand-in for Android-Image-Cropper's com.theartofdev.edmodo.cropper.CropImageView (not served by
 * any registry here): shows an image with a crop window that is moved by dragging inside it and
 * resized by dragging a corner, and crops the (rotated) bitmap to that window.
 */
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.io.InputStream;

public class CropImageView extends FrameLayout {

  private static final int MAX_SIZE = 2048;

  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private final Paint dimPaint = new Paint();
  private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Matrix imageMatrix = new Matrix();
  private final RectF imageRect = new RectF();
  private final RectF cropRect = new RectF();

  private Bitmap bitmap;
  private Bitmap rotated;
  private int rotatedDegrees;
  private boolean fixedAspectRatio;
  private int aspectRatioX = 1;
  private int aspectRatioY = 1;
  private OnCropImageCompleteListener onCropImageCompleteListener;

  private int dragCorner = -1;
  private boolean dragging;
  private float lastX;
  private float lastY;

  public CropImageView(Context context) {
    this(context, null);
  }

  public CropImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Custom XML crop attributes in attrs are not read in this stub, unlike the library, which
    // takes options such as aspect ratio and crop shape from them.
    setWillNotDraw(false);
    dimPaint.setColor(0x99000000);
    borderPaint.setColor(Color.WHITE);
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
  }

  public void setFixedAspectRatio(boolean fixedAspectRatio) {
    this.fixedAspectRatio = fixedAspectRatio;
    resetCropRect();
  }

  public void setAspectRatio(int aspectRatioX, int aspectRatioY) {
    this.aspectRatioX = aspectRatioX;
    this.aspectRatioY = aspectRatioY;
    fixedAspectRatio = true;
    resetCropRect();
  }

  public void setOnCropImageCompleteListener(OnCropImageCompleteListener listener) {
    onCropImageCompleteListener = listener;
  }

  /** Decodes the image off the main thread, scaled down to at most 2048 px a side. */
  public void setImageUriAsync(final Uri uri) {
    final Context context = getContext();
    // EXIF orientation is not read here, so a photo is shown as it is stored, unlike the library,
    // which turns the decoded image by its EXIF orientation.
    new Thread(() -> {
      Bitmap decoded = null;
      try {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
          BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIZE) {
          options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
          decoded = BitmapFactory.decodeStream(in, null, options);
        }
      } catch (Exception ignored) {
        // an image that cannot be read leaves the view empty
      }
      final Bitmap result = decoded;
      mainHandler.post(() -> setImageBitmap(result));
    }).start();
  }

  public void setImageBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
    updateRotated();
  }

  public int getRotatedDegrees() {
    return rotatedDegrees;
  }

  public void setRotatedDegrees(int degrees) {
    rotatedDegrees = ((degrees % 360) + 360) % 360;
    updateRotated();
  }

  /** The part of the rotated image inside the crop window, or null when no image is loaded. */
  public Bitmap getCroppedImage() {
    if (rotated == null || imageRect.isEmpty()) {
      return null;
    }
    float scale = rotated.getWidth() / imageRect.width();
    int x = clamp(Math.round((cropRect.left - imageRect.left) * scale), 0, rotated.getWidth() - 1);
    int y = clamp(Math.round((cropRect.top - imageRect.top) * scale), 0, rotated.getHeight() - 1);
    int width = clamp(Math.round(cropRect.width() * scale), 1, rotated.getWidth() - x);
    int height = clamp(Math.round(cropRect.height() * scale), 1, rotated.getHeight() - y);
    return Bitmap.createBitmap(rotated, x, y, width, height);
  }

  /** Crops off the main thread and hands the result to the OnCropImageCompleteListener. */
  public void getCroppedImageAsync() {
    new Thread(() -> {
      final Bitmap cropped = getCroppedImage();
      mainHandler.post(() -> {
        if (onCropImageCompleteListener != null) {
          onCropImageCompleteListener.onCropImageComplete(this, new CropResult(cropped, null));
        }
      });
    }).start();
  }

  private void updateRotated() {
    if (bitmap == null) {
      rotated = null;
    } else if (rotatedDegrees == 0) {
      rotated = bitmap;
    } else {
      Matrix matrix = new Matrix();
      matrix.postRotate(rotatedDegrees);
      rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
    updateImageRect();
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    updateImageRect();
  }

  /** Fits the image in the view, centred, and opens the crop window over it. */
  private void updateImageRect() {
    imageRect.setEmpty();
    if (rotated != null && getWidth() > 0 && getHeight() > 0) {
      float scale = Math.min((float) getWidth() / rotated.getWidth(), (float) getHeight() / rotated.getHeight());
      float width = rotated.getWidth() * scale;
      float height = rotated.getHeight() * scale;
      imageRect.set((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
      imageMatrix.setScale(scale, scale);
      imageMatrix.postTranslate(imageRect.left, imageRect.top);
    }
    resetCropRect();
  }

  /** The largest window of the aspect ratio (if fixed) centred on the image. */
  private void resetCropRect() {
    cropRect.set(imageRect);
    if (fixedAspectRatio && !imageRect.isEmpty()) {
      float ratio = (float) aspectRatioX / aspectRatioY;
      float width = Math.min(imageRect.width(), imageRect.height() * ratio);
      float height = width / ratio;
      cropRect.set(imageRect.centerX() - width / 2, imageRect.centerY() - height / 2,
          imageRect.centerX() + width / 2, imageRect.centerY() + height / 2);
    }
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (rotated == null) {
      return;
    }
    // No guidelines are drawn inside the crop window in this stub, while the library by default
    // draws them while the window is touched.
    canvas.drawBitmap(rotated, imageMatrix, null);
    canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, dimPaint);
    canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, dimPaint);
    canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
    canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, dimPaint);
    canvas.drawRect(cropRect, borderPaint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (rotated == null) {
      return false;
    }
    float x = event.getX();
    float y = event.getY();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        dragCorner = cornerAt(x, y);
        dragging = dragCorner >= 0 || cropRect.contains(x, y);
        lastX = x;
        lastY = y;
        return dragging;
      case MotionEvent.ACTION_MOVE:
        if (dragCorner >= 0) {
          resizeTo(x, y);
        } else if (dragging) {
          moveBy(x - lastX, y - lastY);
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
      default:
        dragging = false;
        dragCorner = -1;
        return true;
    }
  }

  /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, or -1 when no corner is near. */
  private int cornerAt(float x, float y) {
    float slop = 24 * getResources().getDisplayMetrics().density;
    float[][] corners = {{cropRect.left, cropRect.top}, {cropRect.right, cropRect.top},
        {cropRect.right, cropRect.bottom}, {cropRect.left, cropRect.bottom}};
    for (int i = 0; i < corners.length; i++) {
      if (Math.abs(corners[i][0] - x) < slop && Math.abs(corners[i][1] - y) < slop) {
        return i;
      }
    }
    return -1;
  }

  private void moveBy(float dx, float dy) {
    dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
    dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
    cropRect.offset(dx, dy);
  }

  /** Moves the dragged corner; the opposite corner stays, and a fixed ratio is kept. */
  private void resizeTo(float x, float y) {
    float min = 32 * getResources().getDisplayMetrics().density;
    boolean left = dragCorner == 0 || dragCorner == 3;
    boolean top = dragCorner == 0 || dragCorner == 1;
    float anchorX = left ? cropRect.right : cropRect.left;
    float anchorY = top ? cropRect.bottom : cropRect.top;
    float width = Math.max(min, Math.min(Math.abs(x - anchorX), left ? anchorX - imageRect.left : imageRect.right - anchorX));
    float height = Math.max(min, Math.min(Math.abs(y - anchorY), top ? anchorY - imageRect.top : imageRect.bottom - anchorY));
    if (fixedAspectRatio) {
      float ratio = (float) aspectRatioX / aspectRatioY;
      float maxHeight = top ? anchorY - imageRect.top : imageRect.bottom - anchorY;
      height = Math.min(width / ratio, maxHeight);
      width = height * ratio;
    }
    cropRect.set(left ? anchorX - width : anchorX, top ? anchorY - height : anchorY,
        left ? anchorX : anchorX + width, top ? anchorY : anchorY + height);
  }

  private static int clamp(int value, int min, int max) {
    return Math.max(min, Math.min(max, value));
  }

  public enum CropShape {
    RECTANGLE
  }

  public interface OnCropImageCompleteListener {

    void onCropImageComplete(CropImageView view, CropResult result);
  }

  public static class CropResult {

    private final Bitmap bitmap;
    private final Uri uri;

    CropResult(Bitmap bitmap, Uri uri) {
      this.bitmap = bitmap;
      this.uri = uri;
    }

    public Bitmap getBitmap() {
      return bitmap;
    }

    public Uri getUri() {
      return uri;
    }
  }
}
