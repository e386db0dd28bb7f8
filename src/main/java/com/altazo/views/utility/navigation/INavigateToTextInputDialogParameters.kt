package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for identifying that a class
 * holds parameters for navigation to the Text Input Dialog route. Classes and
 * interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToTextInputDialogParameters {
    /**
     * The dialog shows confirmText and dismissText on its two buttons.
     */
    val confirmText: String
    val dismissText: String
    val initialTextInput: String
    val message: String
    val messageCentered: Boolean
    val placeholderText: String
    /**
     * resultButtonKey and resultTextKey name the slots where the caller reads the pressed button
     * and the typed text.
     */
    val resultButtonKey: String
    val resultTextKey: String
    val title: String
    /**
     * Each centering flag applies only to its own text, the title or the message.
     */
    val titleCentered: Boolean
}
