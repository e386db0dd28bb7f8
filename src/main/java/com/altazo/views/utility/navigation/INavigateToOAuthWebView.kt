package com.altazo.views.utility.navigation

import androidx.annotation.Keep

/**
 * Interface for targeting navigation to a screen at (navigation) [route].
 * Classes and interfaces need to be annotated with @Keep for release builds
 */
@Keep
interface INavigateToOAuthWebView {
    /**
     * The String is passed through unchanged; this interface places no checks on it.
     */
    val toOAuthWebView: (String) -> Unit
}
