package com.altazo.app_common.datamodel.appconfig

/**
 * Represents the configuration for a button.
 *
 * This class encapsulates the active state, text content, icons, colors,
 * and button items for button configuration in the application.
 *
 * @property active Indicates whether the button is active
 * @property text The default button text
 * @property selectedText The text to display when the button is selected
 * @property icon The default button icon
 * @property selectedIcon The icon to display when the button is selected
 * @property activeColor The color when the button is active
 * @property inactiveColor The color when the button is inactive
 * @property textColor The color of the button text
 * @property iconColor The color of the button icon
 * @property items List of button items
 */
class ButtonConfig(
    val active: Boolean? = false,
    val text: String? = null,
    val selectedText: String? = null,
    val icon : String? = null,
    val selectedIcon: String? = null,
    val activeColor: String? = null,
    val inactiveColor: String? = null,
    val textColor: String? = null,
    val iconColor: String? = null,
    val items: List<ButtonItem>? = listOf()
)
