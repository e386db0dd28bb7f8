/*
 * Contract for saving edits and deleting groups, with callbacks for group creation and deletion.
 */
package com.altazo.white_label.data_model.interfaces

import android.content.Context

interface IContentManagementSaveable {
    /**
     * Optional to override, since the default body does nothing.
     */
    fun saveEdits(context: Context) {}
    fun deleteGroup(context: Context, group: IGroup)
    val onGroupCreated: () -> Unit
    val onGroupDeleted: () -> Unit
}
