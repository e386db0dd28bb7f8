/*
 * A callback that opens the custom lists, taking IProfileMyListsParameters as its argument.
 */
package com.altazo.views.utility.navigation

interface INavigateToCustomListsList {
    val toCustomListsList: (IProfileMyListsParameters) -> Unit
}
