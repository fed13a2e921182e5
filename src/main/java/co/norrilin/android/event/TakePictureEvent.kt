package co.norrilin.android.event

import android.net.Uri

/**
 * A photo was taken for the composer.
 */
class TakePictureEvent(val picture: Uri)
