package com.altazo.views.ui.notes

import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.note.NoteRepository
import com.altazo.sdk.Altazo
import javax.inject.Inject

/**
 * Concrete notes list model; gson defaults to the shared Altazo instance, and a null repository is
 * passed through to the base class as is.
 */
class NotesListViewModel @Inject constructor(
    noteRepository: NoteRepository? = null,
    loggedInUserProvider: ILoggedInUserProvider?,
    savedStateHandle: SavedStateHandle?,
    gson: Gson = Altazo.getInstance().gson
) : BaseNotesListViewModel(
    loggedInUserProvider,
    savedStateHandle,
    noteRepository,
    gson
)
