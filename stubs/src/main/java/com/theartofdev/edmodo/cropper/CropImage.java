/*
 * Stand-in for Android-Image-Cropper's com.theartofdev.edmodo.cropper.CropImage (not served by
 * any registry here): starts CropImageActivity for an image and reads back the cropped image's Uri.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

public final class CropImage {

  public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

  static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
  static final String CROP_IMAGE_EXTRA_ASPECT_RATIO = "CROP_IMAGE_EXTRA_ASPECT_RATIO";
  static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

  public static ActivityBuilder activity(Uri uri) {
    return new ActivityBuilder(uri);
  }

  /** The result CropImageActivity returned, or null when there is none. */
  public static ActivityResult getActivityResult(Intent data) {
    Uri uri = data != null ? (Uri) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT) : null;
    return uri != null ? new ActivityResult(uri) : null;
  }

  private CropImage() {
  }

  public static final class ActivityBuilder {

    private final Uri source;
    private int[] aspectRatio;

    private ActivityBuilder(Uri source) {
      this.source = source;
    }

    public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
      aspectRatio = new int[]{aspectRatioX, aspectRatioY};
      return this;
    }

    /** Only rectangles are cropped. */
    public ActivityBuilder setCropShape(CropImageView.CropShape cropShape) {
      // The shape argument is ignored in this stub, which always crops rectangles, unlike the
      // library, where the builder can also set an oval crop shape.
      return this;
    }

    public void start(Activity activity) {
      Intent intent = new Intent(activity, CropImageActivity.class);
      intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
      intent.putExtra(CROP_IMAGE_EXTRA_ASPECT_RATIO, aspectRatio);
      activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
    }
  }

  public static final class ActivityResult extends CropImageView.CropResult {

    ActivityResult(Uri uri) {
      super((Bitmap) null, uri);
    }
  }
}
