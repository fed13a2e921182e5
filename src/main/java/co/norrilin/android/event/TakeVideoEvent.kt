package co.norrilin.android.event

import android.net.Uri

/**
 * A video was recorded for the composer.
 */
class TakeVideoEvent(val video: Uri)
