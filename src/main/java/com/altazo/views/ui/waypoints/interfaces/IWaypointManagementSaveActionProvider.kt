/*
 * Tells the app bar whether to show a save action and what clicking it does.
 */
package com.altazo.views.ui.waypoints.interfaces

interface IWaypointManagementSaveActionProvider {
    val showSaveAction: Boolean
    val onClickSaveButton: () -> Unit
}
