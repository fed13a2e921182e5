/*
 * Stand-in for NoCropper's com.fenchtose.nocropper.BitmapResult (not served by any registry
 * here): the bitmap a CropperView cropped.
 */
package com.fenchtose.nocropper;

import android.graphics.Bitmap;

public class BitmapResult {

  private final Bitmap bitmap;

  BitmapResult(Bitmap bitmap) {
    this.bitmap = bitmap;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }
}
