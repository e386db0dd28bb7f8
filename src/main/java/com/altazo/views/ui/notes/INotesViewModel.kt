/*
 * Declares the contract for a notes list screen model, combining scope, refresh, search,
 * list-state and paging capabilities keyed by NoteSourceKey, and adds a paged note stream, a load
 * trigger and navigation to a note's content.
 */
package com.altazo.views.ui.notes

import android.content.Context
import androidx.paging.PagingData
import com.altazo.app_common.datamodel.interfaces.INote
import com.altazo.app_common.datamodel.note.Note
import com.altazo.app_common.paging.note.NoteSourceKey
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.search.ISearchViewModel
import kotlinx.coroutines.flow.Flow

interface INotesViewModel : IViewModelScope,
    IViewModelRefreshable,
    ISearchViewModel,
    ILazyListState,
    ILazyItemPager<NoteSourceKey, Note>,
    ILazyPagingItems<Note> {
    val notes: Flow<PagingData<Note>>
    fun loadNotes()
    /**
     * Takes an INote rather than Note, so any note implementation can be opened.
     */
    fun navigateToContent(context: Context, note: INote)
}
