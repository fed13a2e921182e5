package co.norrilin.android.event

/**
 * A gallery folder was picked.
 */
class GalleryDirectoriesEvent(val directoryName: String?)
