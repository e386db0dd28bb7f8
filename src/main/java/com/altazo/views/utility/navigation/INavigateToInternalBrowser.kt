/*
 * A callback that opens an internal browser, given a scope, a string and a Boolean flag.
 */
package com.altazo.views.utility.navigation

import kotlinx.coroutines.CoroutineScope

interface INavigateToInternalBrowser {
    val toInternalBrowser: (CoroutineScope, String, Boolean) -> Unit

    /**
     * True unless the action is blank or exactly "/", so " /" still passes because nothing is
     * trimmed.
     */
    fun isActionValidToNavigate(action: String) = action.isNotBlank() && action != "/"
}
