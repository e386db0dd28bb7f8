/*
 * Supplies start and finish click handlers as function values, plus a flag for showing start.
 */
package com.altazo.views.ui.route_map.interfaces

interface IRouteMapStartActionProvider {
    val onClickStartButton: () -> Unit
    val onClickFinishButton: () -> Unit
    val showStartAction: Boolean
}
