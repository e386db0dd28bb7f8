/*
 * Says whether a save button shows and what clicking it runs.
 */
package com.altazo.views.ui.trails.interfaces

interface ITrailManagementSaveActionProvider {
    val showSaveAction: Boolean
    val onClickSaveButton: () -> Unit
}
