/*
 * Shows a paged list of the signed-in account's own notes, with debounced search and refresh. Each
 * search change restarts a one-second timer, and when it runs out loadNotes builds a new Pager
 * from the current search text and refreshes the paging items. The isRefreshing flag lets only one
 * load run at a time. The notes property gives one cached flow for each pager.
 * masterNavigationSettings must be set before onBack or navigateToContent is used.
 */
package com.altazo.views.ui.notes

import android.content.Context
import android.os.CountDownTimer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.gson.Gson
import com.altazo.app_common.datamodel.interfaces.INote
import com.altazo.app_common.datamodel.note.Note
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.paging.note.NotePagingSource
import com.altazo.app_common.paging.note.NoteSourceKey
import com.altazo.app_common.repository.note.NoteRepository
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyItemPager
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.sdk.enums.Ownership
import com.altazo.views.utility.navigation.MasterNavigationSettings
import com.altazo.views.utility.navigation.NoteDetailsDestinationParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The delegates supply refresh, list-state, pager and paging-item behaviour, and this class
 * replaces their itemPager on each load.
 */
open class BaseNotesListViewModel(
    val loggedInUserProvider: ILoggedInUserProvider?,
    savedStateHandle: SavedStateHandle?,
    val noteRepository: NoteRepository?,
    val gson: Gson
) : ViewModel(),
    INotesViewModel,
    IViewModelRefreshable by DefaultRefreshable(),
    ILazyListState by DefaultLazyListState(),
    ILazyItemPager<NoteSourceKey, Note> by DefaultLazyItemPager(),
    ILazyPagingItems<Note> by DefaultLazyPagingItems()
{

    override val scope: CoroutineScope
        get() = viewModelScope
    /**
     * Reading onBack or calling navigateToContent before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var masterNavigationSettings: MasterNavigationSettings

    override var isRefreshing by mutableStateOf(false)
    override var searchIsError by mutableStateOf(false)
    override var searchValue by mutableStateOf("")
    override var searchActive by mutableStateOf(false)
    override var hideImeForSearch by mutableStateOf(false)
    override var searchExpression: String? by mutableStateOf(null)

    // Debounces search input: reloads the notes one second after the last restart.
    val searchDelay = object : CountDownTimer(1_000, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            // Do nothing
        }

        override fun onFinish() {
            loadNotes()
        }
    }
    /**
     * Cancelling before starting means repeated calls keep pushing the reload back, so keystrokes
     * at 0.3s and 0.8s reload once, at 1.8s.
     */
    override fun runSearch() {
        stopSearch()
        searchDelay.start()
    }

    override fun stopSearch() {
        searchDelay.cancel()
    }

    /**
     * Cancels a pending countdown so loadNotes is not called after the view model's scope has been
     * cancelled.
     */
    override fun onCleared() {
        searchDelay.cancel()
        super.onCleared()
    }
    init {
        loadNotes()
    }

    private fun initPager() {
        this.itemPager = createItemPager()
    }

    /**
     * The keyword is read when the pager is built, so new search text only applies after the next
     * loadNotes. With no signed-in user the account id is -1. Pages hold 10 notes, and the first
     * load asks for 20.
     */
    private fun createItemPager(): Pager<NoteSourceKey, Note> {
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 20,
                ),
            initialKey = NoteSourceKey(
                accountId =  loggedInUserProvider?.loggedInUser?.id ?: -1L,
                0,
                keyword = searchValue,
                ownershipFilter = listOf(Ownership.MINE)
                ),
            pagingSourceFactory = {
                NotePagingSource(
                    noteRepository!!,
                    gson
                )
            }
        )
    }

    /**
     * A call made while a load is running is dropped, not queued. isRefreshing is cleared only
     * after refreshLazyPagingItems returns.
     */
    override fun loadNotes() {
        if (!isRefreshing) {
            isRefreshing = true
            viewModelScope.launch {
                initPager()
                refreshLazyPagingItems()
                isRefreshing = false
            }
        }
    }

    // The cached flow of the current pager, so every read returns the same flow until a new
    // pager is made.
    private var cachedNotes: Pair<Flow<PagingData<Note>>, Flow<PagingData<Note>>>? = null

    /**
     * Compares flows by identity. Two reads against the same pager return the same cached flow,
     * while the first read after a new pager caches and returns a new one.
     */
    override val notes: Flow<PagingData<Note>>
        get() {
            val flow = itemPager.flow
            cachedNotes?.let { if (it.first === flow) return it.second }
            return flow.cachedIn(scope).also { cachedNotes = flow to it }
        }

    override fun refresh() {
        loadNotes()
    }

    val onBack: () -> Unit
        get() = masterNavigationSettings.onBack

    /**
     * The note id is converted to Long for the details destination.
     */
    override fun navigateToContent(context: Context, note: INote) {
        masterNavigationSettings.toDestination.invoke(
            NoteDetailsDestinationParameters(
            noteId = note.noteId.toLong()
        )
        )
    }
}
