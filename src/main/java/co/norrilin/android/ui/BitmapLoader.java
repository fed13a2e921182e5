package co.norrilin.android.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.loader.content.AsyncTaskLoader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the picture at a content or file Uri off the main thread. The result is null when the
 * Uri cannot be read.
 */
public class BitmapLoader extends AsyncTaskLoader<Bitmap> {

    private final Uri uri;
    private Bitmap bitmap;

    public BitmapLoader(Context context, Uri uri) {
        super(context);
        this.uri = uri;
    }

    @Override
    protected void onStartLoading() {
        if (bitmap != null) {
            deliverResult(bitmap);
        } else {
            forceLoad();
        }
    }

    @Override
    public Bitmap loadInBackground() {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }
}
