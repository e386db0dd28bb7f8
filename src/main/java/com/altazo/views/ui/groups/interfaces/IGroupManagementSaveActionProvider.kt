/*
 * Tells the app bar whether to show a save action and what a click runs.
 */
package com.altazo.views.ui.groups.interfaces

interface IGroupManagementSaveActionProvider {
    val showSaveAction:Boolean
    val onClickSaveButton:()->Unit
}
