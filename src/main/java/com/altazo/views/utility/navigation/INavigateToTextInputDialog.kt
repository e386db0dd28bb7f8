package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route]
 * "TextInputDialog". Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToTextInputDialog {
    /**
     * Every dialog label, text and result key arrives through one parameters object.
     */
    val toTextInputDialog: (INavigateToTextInputDialogParameters) -> Unit
}
