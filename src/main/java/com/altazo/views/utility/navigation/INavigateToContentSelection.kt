/*
 * Exposes a callback that opens content selection from its parameters object.
 */
package com.altazo.views.utility.navigation

interface INavigateToContentSelection {
    val toContentSelection: (IContentSelectionParameters) -> Unit
}
