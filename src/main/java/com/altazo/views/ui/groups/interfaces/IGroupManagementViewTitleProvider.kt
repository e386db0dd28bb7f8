/*
 * Supplies the title string for the group management view.
 */
package com.altazo.views.ui.groups.interfaces

interface IGroupManagementViewTitleProvider {
    val viewTitle:String
}
