package co.norrilin.android.event

import co.norrilin.android.model.datamodel.AboutUsDataModel

/**
 * The organization's information has been loaded.
 */
class AboutUsEvent(val aboutUs: AboutUsDataModel)
