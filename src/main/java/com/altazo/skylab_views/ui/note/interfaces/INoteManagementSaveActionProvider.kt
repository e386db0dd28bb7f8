/*
 * Exposes the save button's click handler and whether the save action is shown.
 */
package com.altazo.skylab_views.ui.note.interfaces

interface INoteManagementSaveActionProvider {
    val onClickSaveButton: () -> Unit
    val showSaveAction: Boolean
}
