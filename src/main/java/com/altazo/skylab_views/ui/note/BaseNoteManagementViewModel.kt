package com.altazo.skylab_views.ui.note

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.altazo.app_common.datamodel.content.Content
import com.altazo.app_common.datamodel.note.Note
import com.altazo.sdk.Altazo

/**
 * Subclasses inherit a default note and shared gson.
 */
abstract class BaseNoteManagementViewModel : ViewModel(), INoteManagementViewModel {
    var contentType: String = "note"
    /**
     * The Gson instance used by this ViewModel, derived from the Altazo SDK.
     * @see com.google.gson.Gson
     */
    var gson: Gson? = Altazo.getInstance().gson
    /**
     * Starts as a note built from an empty Content, with contentType set to "note" so it matches
     * the default contentType above.
     */
    protected var _note: Note = Note.toNote(Content()).apply { contentType = "note" }

}
