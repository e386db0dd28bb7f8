package com.altazo.app_common.datamodel.appconfig

/**
 * Represents an item within a button configuration.
 *
 * This class encapsulates the active state, order, type, and overflow text
 * for a button item in the application's button configuration.
 *
 * @property active Indicates whether the button item is active
 * @property order The display order of the button item
 * @property type The type of the button item as a string
 * @property overflowText The text to display when the button item overflows
 * @property typeEnum The enum value representation of the button type
 */
class ButtonItem(
    val active: Boolean? = false,
    val order: Int? = Int.MAX_VALUE,
    val type: String? = ButtonType.None.type,
    val overflowText: String? = null
) {
    // Convert string type to ButtonType enum
    val typeEnum: ButtonType
        get() = type?.let { ButtonType.valueOfOrNull(it) } ?: ButtonType.None
}
