package com.altazo.common.compose.navigation

/**
 * The app's navigation graphs, under the name most screens read them by (the same object as
 * LocalNavigationState, which the app sets when it builds its graphs).
 */
var localNavigationState: MultiNavigationStates
    get() = LocalNavigationState
    set(value) {
        LocalNavigationState = value
    }

/**
 * The composition local of the current graph, under its lower-case name.
 */
val localNavigation = LocalNavigation
