/*
 * Screen actions for the sticker step: showing the loaded stickers and reacting once the feeling
 * has been posted.
 */
package co.norrilin.android.v2.ui.feeling.feelingsticker

import co.norrilin.android.model.datamodel.PictureDataModel
import co.norrilin.android.v2.ui.base.BaseNavigator

interface FeelingStickerNavigator : BaseNavigator {
    fun showStickers(stickers: ArrayList<PictureDataModel>)
    fun onFeelingPosted()
}
