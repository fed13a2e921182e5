package co.norrilin.android.util;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Image sizes the screens load pictures at, and a transformation that scales a picture down to
 * the largest of them, keeping its proportions.
 */
public class ImageTransform implements Transformation {

    public static int getMaxSize() {
        return 1080;
    }

    public static int getCoverSize() {
        return 720;
    }

    public static int getSize() {
        return 480;
    }

    public static int getThumbnailSize() {
        return 240;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int longest = Math.max(source.getWidth(), source.getHeight());
        if (longest <= getMaxSize()) {
            return source;
        }
        float scale = (float) getMaxSize() / longest;
        Bitmap scaled = Bitmap.createScaledBitmap(source, Math.round(source.getWidth() * scale),
                Math.round(source.getHeight() * scale), true);
        if (scaled != source) {
            source.recycle();
        }
        return scaled;
    }

    @Override
    public String key() {
        return "ImageTransform" + getMaxSize();
    }
}
