package co.norrilin.android.model.datamodel.item

/**
 * The recognition settings the composer follows.
 */
data class RecognitionConfigItem(
    val isGroupedValues: Boolean = false,
    val isSkills: Boolean = false,
    val maxReceiver: Int = 0
)
