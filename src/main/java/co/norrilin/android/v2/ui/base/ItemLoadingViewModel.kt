package co.norrilin.android.v2.ui.base

/**
 * The placeholder row shown while a list loads; it carries nothing to show but the spinner.
 */
class ItemLoadingViewModel
