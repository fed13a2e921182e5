/*
 * Static helpers for screen size, camera preview size and Picasso image loading.
 * getOptimalPreviewSize passes the camera's supported preview sizes to chooseOptimalSize, which
 * filters them with a rough 4:3 test and a heap estimate. loadImage and loadCircleImage start
 * asynchronous loads into an ImageView, and loadImage also toggles a placeholder view and a
 * progress bar when the load ends. No helper keeps state between calls.
 */
package co.norrilin.android.ui.util;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import co.norrilin.culture.pegadaian.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.lang.reflect.Method;
import java.util.List;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

public class ImageUtils {

    /**
     * Returns the real screen size in pixels.
     *
     * @param context
     * @return index 0 is width, 1 is height
     */
    public static int[] getScreenSize(Context context) {
        int[] size = {0, 0};
        final WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = windowManager != null ? windowManager.getDefaultDisplay() : null;
        // API 17 and up read the real metrics, which cover the whole display rather than the app
        // window; the branches below serve older API levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            final DisplayMetrics displayMetrics = new DisplayMetrics();
            if (display != null)
                display.getRealMetrics(displayMetrics);
            size[0] = displayMetrics.widthPixels;
            size[1] = displayMetrics.heightPixels;

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            try {
                // On API 14 to 16 the raw size getters are looked up by reflection, and any
                // exception there falls back to getWidth and getHeight.
                final Method getRawH = Display.class.getMethod("getRawHeight");
                final Method getRawW = Display.class.getMethod("getRawWidth");

                size[0] = (Integer) getRawW.invoke(display);
                size[1] = (Integer) getRawH.invoke(display);
            } catch (final Exception e) {
                size[0] = display.getWidth();
                size[1] = display.getHeight();
            }

        } else {
            size[0] = display.getWidth();
            size[1] = display.getHeight();
        }
        return size;
    }

    public static Camera.Size getOptimalPreviewSize(Camera.Parameters cameraParameters) {
        List<Camera.Size> sizes = cameraParameters.getSupportedPreviewSizes();
        return chooseOptimalSize(sizes);
    }

    /**
     * Returns the widest size that passes both checks, or the list's first entry when none does,
     * so the list must not be empty. The aspect test uses integer division: 640x480 gives 160 ==
     * 160 and passes, 1280x720 gives 320 vs 240 and fails, and near misses such as 641x481 also
     * pass. The memory estimate is width * height * 16 bytes (4,915,200 for 640x480), and it must
     * stay below the max heap minus the heap already in use.
     */
    protected static Camera.Size chooseOptimalSize(List<Camera.Size> sizes) {

        long totalMemory = Runtime.getRuntime().totalMemory();
        long freeMemory = Runtime.getRuntime().freeMemory();
        long usedMemory = totalMemory - freeMemory;

        long availableHeapSize = Runtime.getRuntime().maxMemory() - usedMemory;

        Camera.Size bestSize = null;

        for (Camera.Size each : sizes) {
            long size = each.width * each.height * 4 * 4;
            boolean isOptimalAspectRatio = (each.width / 4) == (each.height / 3);
            // A size replaces the current best only if it is strictly wider, so among equal widths
            // the earliest one in the list wins.
            boolean isOptimalSize = (bestSize == null || each.width > bestSize.width);
            boolean isOnMemory = size < availableHeapSize;

            if (isOptimalAspectRatio && isOptimalSize && isOnMemory) {
                bestSize = each;
            }
        }
        if (bestSize == null) {
            return sizes.get(0);
        } else {
            return bestSize;
        }
    }

    public static void loadImage(Context context, final String url,
                                 final ImageView imageView,
                                 final View placeholderView,
                                 final ProgressBar progressBar) {
        // The same gray drawable is shown while loading and as the error image.
        Picasso.get().load(url).placeholder(R.drawable.feed_image_placeholder_gray)
                .error(R.drawable.feed_image_placeholder_gray)
                .into(imageView, new Callback() {

                    @Override
                    public void onSuccess() {
                        // The URL becomes the view's tag only on success, so the tag records the
                        // URL that last loaded into this view.
                        imageView.setTag(url);
                        if (placeholderView != null) {
                            placeholderView.setVisibility(View.GONE);
                        }

                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        imageView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                        // On failure the image view's visibility is left unchanged and only the
                        // placeholder view is shown again.
                        if (placeholderView != null) {
                            placeholderView.setVisibility(View.VISIBLE);
                        }
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * Crops the loaded image to a circle and shows the given placeholder until it arrives; no
     * error image is set.
     */
    public static void loadCircleImage(String url, int placeholder, ImageView imageView) {
        Picasso.get()
                .load(url)
                .placeholder(placeholder)
                .transform(new CropCircleTransformation())
                .into(imageView);
    }
}
