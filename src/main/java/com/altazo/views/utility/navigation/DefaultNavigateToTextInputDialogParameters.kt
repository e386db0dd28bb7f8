/*
 * Text input dialog navigation parameters, all defaulted: texts start empty, centering is off, and
 * two separate keys are kept, one for the entered text and one for the pressed button.
 */
package com.altazo.views.utility.navigation

class DefaultNavigateToTextInputDialogParameters(
    override val title: String = "",
    override val titleCentered: Boolean = false,
    override val placeholderText: String = "",
    override val message: String = "",
    override val messageCentered: Boolean = false,
    override val initialTextInput: String = "",
    override val confirmText: String = "",
    override val dismissText: String = "",
    override val resultTextKey: String = "TEXT_INPUT",
    override val resultButtonKey: String = "BUTTON_INPUT"
) : INavigateToTextInputDialogParameters
