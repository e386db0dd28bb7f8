/*
 * Lets a group screen delete a group or save edits, with creation and deletion reported through
 * stored callbacks.
 */
package com.altazo.views.ui.groups.interfaces

import android.content.Context
import com.altazo.app_common.datamodel.interfaces.IGroup

interface IContentManagementSaveable {
    val onGroupCreated:() -> Unit
    val onGroupDeleted:() -> Unit
    fun deleteGroup(context: Context,group: IGroup)
    /**
     * Does nothing unless overridden.
     */
    fun saveEdits(context: Context) {}
}
