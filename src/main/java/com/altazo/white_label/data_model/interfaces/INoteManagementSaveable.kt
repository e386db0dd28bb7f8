/*
 * Contract for objects managing notes. The callbacks report note creation and deletion, deleteNote
 * removes a given note, and saveEdits does nothing unless overridden.
 */
package com.altazo.white_label.data_model.interfaces

import android.content.Context

import com.altazo.app_common.datamodel.interfaces.INote

interface INoteManagementSaveable {
    val onNoteCreated: () -> Unit
    val onNoteDeleted: () -> Unit

    fun deleteNote(context: Context, note: INote)
    fun saveEdits(context: Context) {

    }
}
