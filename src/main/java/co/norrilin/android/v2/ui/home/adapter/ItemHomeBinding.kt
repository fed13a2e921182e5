/*
 * Fills an ImageView on a home card from an ItemHomeViewModel, with type choosing between the
 * card's cover picture and its group-type icon. Types other than IMAGE_COVER and IMAGE_GROUP_TYPE
 * leave the view untouched.
 */
package co.norrilin.android.v2.ui.home.adapter

import android.view.View
import android.widget.ImageView

import co.norrilin.android.viewmodel.CoreGroupViewModel
import co.norrilin.android.viewmodel.CreateGroupViewModel
import co.norrilin.culture.pegadaian.R

import com.squareup.picasso.Picasso

import uudashr.labs.android.common.util.ViewUtils

object ItemHomeBinding {
    /**
     * Exposed as a static method for Java callers.
     */
    @JvmStatic
    fun setItemImage(imageView: ImageView, item: ItemHomeViewModel, type: Int) {
        if (type == ItemHomeViewModel.IMAGE_COVER) {
            // The cover is loaded as a square one third of the screen width; on a 1080 px wide
            // screen that is 360 × 360, then center-cropped.
            val width = ViewUtils.getScreenWidth(item.context) / 3
            val itemObject = item.item
            if (itemObject is CoreGroupViewModel) {
                if (itemObject.coverUrl != null) {
                    Picasso.get()
                            .load(itemObject.coverUrl)
                            .resize(width, width)
                            .centerCrop()
                            .placeholder(R.drawable.ic_default_group_cover)
                            .error(R.drawable.ic_default_group_cover)
                            .into(imageView)
                } else {
                    // A group with no cover URL gets the default cover directly, without a Picasso
                    // request.
                    imageView.setImageResource(R.drawable.ic_default_group_cover)
                }
            } else if (itemObject is CreateGroupViewModel) {
                // A create-group item shows its own drawable resource; any other item type leaves
                // the image as it was.
                imageView.setImageResource(itemObject.image)
            }
        } else if (type == ItemHomeViewModel.IMAGE_GROUP_TYPE) {
            val itemObject = item.item
            if (itemObject is CoreGroupViewModel) {
                // Made visible first so that a view hidden by an earlier call shows again when the
                // group type is recognised.
                imageView.visibility = View.VISIBLE
                when (itemObject.groupType) {
                    "closed_moderated" -> imageView.setImageResource(R.drawable.ic_moderated_24dp)
                    "closed" -> imageView.setImageResource(R.drawable.ic_group_closed)
                    "private_group" -> imageView.setImageResource(R.drawable.ic_group_private)
                    "open_moderated" -> imageView.setImageResource(R.drawable.ic_moderated_24dp)
                    "private_moderated" -> imageView.setImageResource(R.drawable.ic_moderated_24dp)
                    else -> imageView.visibility = View.GONE
                }
            } else {
                // Items that are not core groups get no group-type icon.
                imageView.visibility = View.GONE
            }
        }
    }

}
