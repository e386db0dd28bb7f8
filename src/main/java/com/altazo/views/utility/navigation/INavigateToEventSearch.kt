/*
 * Exposes a callback that takes the memberless event search parameters type.
 */
package com.altazo.views.utility.navigation

interface INavigateToEventSearch {
    val toEventSearch: (IEventSearchParameters) -> Unit
}
