package com.altazo.app_common.paging.note

import com.altazo.sdk.enums.Ownership
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.gson.Gson
import com.altazo.app_common.datamodel.note.Note
import com.altazo.app_common.repository.note.NoteRepository

/**
 * Pages are addressed by item offset: each key carries the account, keyword, location and
 * ownership filter, and only its start moves between pages.
 */
class NotePagingSource(
    private val noteRepository: NoteRepository,
    private val gson: Gson
) : PagingSource<NoteSourceKey, Note>() {
    var retryTest = 0
    val MAX_RETRIES = 3

    /**
     * Returning false makes Paging fail loudly if two loads ever produce the same key, instead of
     * silently reusing it.
     */
    override val keyReuseSupported: Boolean
        get() = false

    override fun getRefreshKey(state: PagingState<NoteSourceKey, Note>): NoteSourceKey? {
        // Refresh resumes from the anchor page's start: its nextKey minus its size, else its
        // prevKey, which is its start.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.let { page ->
                page.nextKey?.minus(page.data.size) ?: page.prevKey
            }
        }
    }

    override suspend fun load(params: LoadParams<NoteSourceKey>): LoadResult<NoteSourceKey, Note> {
        val key = params.key ?: NoteSourceKey()
        // A prepend key holds the exclusive end of the page it asks for.
        val start = if (params is LoadParams.Prepend) maxOf(0, key.start - params.loadSize) else key.start
        val pageKey = key - (key.start - start)
        val returnedData = mutableListOf<Note>()

        returnedData.addAll(
            noteRepository.fetchNotes(
                key.accountId,
                key.ownershipFilter ?: listOf(Ownership.ALL),
                start = start,
                limit = if (params is LoadParams.Prepend) key.start - start else params.loadSize,
                keyword = key.keyword,
                latitude = key.location?.latitude,
                longitude = key.location?.longitude
            ).map {
                Note.toNote(it, gson)
            }
        )

        // attempts to recover from failures retrying 3 times
        if (returnedData.isEmpty() && retryTest++ < MAX_RETRIES) {
            return LoadResult.Error(Exception("Error loading Users"))
        }

        if (returnedData.size > 0) {
            // Any non-empty page resets the counter, so the retry budget applies per run of empty
            // results.
            retryTest = 0
        }

        // An empty page ends forward paging; for example, start 20 with 10 notes gives a next
        // start of 30.
        val nextKey = if (returnedData.size > 0) pageKey + returnedData.size else null
        // The previous page ends where this one starts.
        val prevKey = if (start == 0) null else pageKey

        return LoadResult.Page(returnedData, prevKey, nextKey)
    }
}
