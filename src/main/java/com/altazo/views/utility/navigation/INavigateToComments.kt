/*
 * Exposes a callback that opens comments from a comments parameters object.
 */
package com.altazo.views.utility.navigation

interface INavigateToComments {
    val toComments: (ICommentsParameters) -> Unit
}
