/*
 * Stand-in for Android-Image-Cropper's com.theartofdev.edmodo.cropper.CropImageActivity (not
 * served by any registry here): shows the source image in a CropImageView; "Crop" writes the
 * cropped image to a JPEG in the cache folder and returns its Uri, back cancels.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropImageActivity extends Activity {

  private static final int MENU_CROP = 1;

  private CropImageView cropImageView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    cropImageView = new CropImageView(this);
    setContentView(cropImageView);
    int[] aspectRatio = getIntent().getIntArrayExtra(CropImage.CROP_IMAGE_EXTRA_ASPECT_RATIO);
    if (aspectRatio != null) {
      cropImageView.setAspectRatio(aspectRatio[0], aspectRatio[1]);
    }
    cropImageView.setOnCropImageCompleteListener((view, result) -> onCropped(result.getBitmap()));
    Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
    if (source != null) {
      cropImageView.setImageUriAsync(source);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    menu.add(Menu.NONE, MENU_CROP, Menu.NONE, "Crop").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == MENU_CROP) {
      cropImageView.getCroppedImageAsync();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void onCropped(Bitmap bitmap) {
    if (bitmap == null) {
      return;
    }
    File file = new File(getCacheDir(), "cropped" + System.currentTimeMillis() + ".jpg");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
    } catch (IOException e) {
      // A failed write gives RESULT_CANCELED in this stub, while the library's activity reports
      // the failure with its own error result code and the exception.
      setResult(RESULT_CANCELED);
      finish();
      return;
    }
    setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, Uri.fromFile(file)));
    finish();
  }
}
