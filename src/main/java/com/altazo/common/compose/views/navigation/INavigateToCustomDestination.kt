package com.altazo.common.compose.views.navigation

/**
 * Interface that is the template for custom screens to provide a way to navigate to the next destination.
 */
interface INavigateToCustomDestination {
    /**
     * Invoked with the parameters that describe where to go next.
     */
    val toDestination: (IDestinationParameters) -> Unit
}
