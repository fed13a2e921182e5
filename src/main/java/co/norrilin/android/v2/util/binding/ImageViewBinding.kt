package co.norrilin.android.v2.util.binding

import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import co.norrilin.culture.pegadaian.R
import com.squareup.picasso.Picasso
import jp.wasabeef.picasso.transformations.CropCircleTransformation

object ImageViewBinding {

    /**
     * A round picture from the uri or the image url; without either, the round placeholder with
     * the name as its description.
     */
    @JvmStatic
    @BindingAdapter(value = ["avatarImage", "avatarName", "avatarUri"], requireAll = false)
    fun setAvatar(imageView: ImageView, image: String?, name: String?, uri: Uri?) {
        imageView.contentDescription = name
        when {
            uri != null -> Picasso.get().load(uri).transform(CropCircleTransformation())
                    .placeholder(R.drawable.ic_avatar_placeholder).into(imageView)
            !image.isNullOrEmpty() -> Picasso.get().load(image).transform(CropCircleTransformation())
                    .placeholder(R.drawable.ic_avatar_placeholder).error(R.drawable.ic_avatar_placeholder)
                    .into(imageView)
            else -> imageView.setImageResource(R.drawable.ic_avatar_placeholder)
        }
    }

    /**
     * Shows the first source given, in this order: resource, bitmap, uri, round image url, image
     * url (or thumbnail or cover url). The placeholder shows while loading, on error and when no
     * source is given.
     */
    @JvmStatic
    @BindingAdapter(value = ["imageResource", "imageBitmap", "imageUrl", "thumbnailUrl", "circleImageUrl",
        "coverUrl", "placeholder", "imageUri"], requireAll = false)
    fun loadImage(imageView: ImageView, resource: Int?, bitmap: Bitmap?, imageUrl: String?, thumbnailUrl: String?,
                  circleImageUrl: String?, coverUrl: String?, placeholder: Int?, uri: Uri?) {
        val url = listOf(imageUrl, thumbnailUrl, coverUrl).firstOrNull { !it.isNullOrEmpty() }
        when {
            resource != null -> imageView.setImageResource(resource)
            bitmap != null -> imageView.setImageBitmap(bitmap)
            uri != null -> Picasso.get().load(uri).into(imageView)
            !circleImageUrl.isNullOrEmpty() -> Picasso.get().load(circleImageUrl)
                    .transform(CropCircleTransformation()).into(imageView)
            url != null -> {
                val request = Picasso.get().load(url)
                if (placeholder != null) request.placeholder(placeholder).error(placeholder)
                request.into(imageView)
            }
            placeholder != null -> imageView.setImageResource(placeholder)
            else -> imageView.setImageDrawable(null)
        }
    }
}
