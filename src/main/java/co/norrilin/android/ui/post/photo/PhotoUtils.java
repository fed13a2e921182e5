package co.norrilin.android.ui.post.photo;

import android.graphics.Bitmap;

import co.norrilin.android.util.ImageTransform;

/**
 * Photos saved from the app.
 */
public class PhotoUtils {

    /**
     * A copy no larger than ImageTransform's largest size, keeping the proportions; null when the
     * photo is small enough already.
     */
    public static Bitmap prepareBitmap(Bitmap bitmap) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= ImageTransform.getMaxSize()) {
            return null;
        }
        float scale = (float) ImageTransform.getMaxSize() / longest;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
