/*
 * Static helpers that set an ImageView's picture, either from a drawable resource id or from a URL
 * that Picasso loads, resizes to the square thumbnail size with centre cropping, and replaces with
 * a fixed fallback drawable while loading or on error.
 */
package co.norrilin.android.util.binding;

import android.text.TextUtils;
import android.widget.ImageView;

import co.norrilin.android.util.ImageTransform;
import co.norrilin.culture.pegadaian.R;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ImageViewBinding {

    public static void setImageResourceIfValid(ImageView view, int resource) {
        // 0 and -1 both count as no resource, and the view keeps whatever image it already shows.
        if (resource != 0 && resource != -1) {
            view.setImageResource(resource);
        }
    }

    public static void loadImageUrl(final ImageView imageView, String url) {
        // A null or empty URL skips Picasso entirely and shows the fallback drawable.
        if (!TextUtils.isEmpty(url)) {
            Picasso.get()
                    .load(url)
                    .resize(ImageTransform.getThumbnailSize(), ImageTransform.getThumbnailSize())
                    .centerCrop()
                    .placeholder(R.drawable.ic_url_thumbnail)
                    .error(R.drawable.ic_url_thumbnail)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            // Sets the fallback again on failure, on top of the error drawable
                            // configured above.
                            imageView.setImageResource(R.drawable.ic_url_thumbnail);
                        }
                    });
        } else {
            setImageResourceIfValid(imageView, R.drawable.ic_url_thumbnail);
        }
    }

}
