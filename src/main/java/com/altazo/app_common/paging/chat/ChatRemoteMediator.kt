/*
 * Fills the local Room database with pages of chats fetched from the server, so that a paging
 * source reading that database can show them. For each load, it picks a page index from the stored
 * key row of the anchor item, the first loaded item or the last loaded item. It then fetches that
 * page by offset and writes the chats, plus one key row per chat, in a single transaction. Each
 * key row links a chat to the indexes of the pages before and after its own, and later loads read
 * those rows back through the chat DAO.
 */
package com.altazo.app_common.paging.chat

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.room.withTransaction
import com.altazo.app_common.AppCommonApplication
import com.altazo.app_common.datamodel.chat.ChatJoiner
import com.altazo.app_common.datamodel.general.Constants
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.sdk.enums.AlbumApiMap
import java.io.IOException

@OptIn(ExperimentalPagingApi::class)
class ChatRemoteMediator(
    private val chatRepository: ChatRepository,
    val dbHelper: DatabaseHelper,
    val accountId: Long,
    val keyword: String,
    val descending: Boolean = true,
    val sortField: AlbumApiMap = AlbumApiMap.ALBUM_UPDATED,
    val chatTypes: List<String> = listOf(
        Constants.LIST_CONTENT_TYPE_CHAT_SINGLE,
        Constants.LIST_CONTENT_TYPE_CHAT_GROUP,
        Constants.LIST_CONTENT_TYPE_CHAT_BROADCAST
    )
) : RemoteMediator<Int, ChatJoiner>() {
    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

    override suspend fun load(
        loadType: LoadType,
        state: PagingState<Int, ChatJoiner>
    ): MediatorResult {
        // Page indexes start at DEFAULT_PAGE_INDEX. On REFRESH, the page holding the item nearest
        // the anchor is reloaded: a key with nextKey 3 gives page 2. With no anchor or no key,
        // loading starts at page 0.
        val currentPage = when (loadType) {
            LoadType.REFRESH -> {
                val remoteKeys = getRemoteKeyClosestToCurrentPosition(state)
                remoteKeys?.nextKey?.minus(1) ?: DEFAULT_PAGE_INDEX
            }

            LoadType.PREPEND -> {
                val remoteKeys = getRemoteKeyForFirstItem(state)
                val prevKey = remoteKeys?.prevKey
                // Nothing is loaded here. The end is reported only when a key row exists, meaning
                // page 0 was already reached; without any key, paging is not marked as ended.
                if (prevKey == null) {
                    return MediatorResult.Success(
                        endOfPaginationReached = remoteKeys != null
                    )
                }
                prevKey
            }

            LoadType.APPEND -> {
                val remoteKeys = getRemoteKeyForLastItem(state)
                val nextKey = remoteKeys?.nextKey
                // A null nextKey on a stored key means an earlier load returned an empty page.
                if (nextKey == null) {
                    return MediatorResult.Success(
                        endOfPaginationReached = remoteKeys != null
                    )
                }
                nextKey
            }
        }

        try {
            val filters = AppCommonApplication.getApplicationFilters()
            // The offset is the page index times the page size, so page 2 with pageSize 20 asks
            // for rows 40 to 59.
            val response = chatRepository.fetchChatsOrNull(
                accountId, currentPage * state.config.pageSize,
                state.config.pageSize,
                keyword,
                sortField,
                descending,
                null,
                appFilters = filters
            )
            if (response != null) {
                // Only an empty response ends paging; a short page that is not empty still leads
                // to one more request.
                val endOfPaginationReached = response.isEmpty()
                // Keys and chats are written together so that every stored chat has a key row that
                // later prepend and append loads can find.
                dbHelper.appDatabase.withTransaction {
                    // All chats from one page share the same pair of neighbouring page indexes.
                    val prevKey = if (currentPage == DEFAULT_PAGE_INDEX) null else currentPage - 1
                    val nextKey = if (endOfPaginationReached) null else currentPage + 1
                    val keys = response.map {
                        RemoteChatKeys(
                            chatId = it.id,
                            prevKey = prevKey,
                            nextKey = nextKey
                        )
                    }
                    dbHelper.appDatabase.chatDao().insertRemoteChatKeys(remoteChatKeys = keys)
                    dbHelper.appDatabase.chatDao().insertChatsWithExtraData(chat = response)
                }
                return MediatorResult.Success(endOfPaginationReached = endOfPaginationReached)
            } else {
                // A null response is reported as an error, not as the end of the data.
                return MediatorResult.Error(Exception("No response from server"))
            }
        } catch (exception: IOException) {
            return MediatorResult.Error(exception)
        } catch (exception: Throwable) {
            return MediatorResult.Error(exception)
        }
    }

    private suspend fun getRemoteKeyClosestToCurrentPosition(
        state: PagingState<Int, ChatJoiner>
    ): RemoteChatKeys? {
        // Returns null when there is no anchor, no item near it, or no key row stored for that
        // chat.
        return state.anchorPosition?.let { position ->
            state.closestItemToPosition(position)?.chat?.let { chat ->
                dbHelper.appDatabase.chatDao().remoteKeysChatId(chatId = chat.chatId)
            }
        }
    }

    private suspend fun getRemoteKeyForFirstItem(
        state: PagingState<Int, ChatJoiner>
    ): RemoteChatKeys? {
        // Empty pages are skipped, and the first item of the first page with data is used.
        return state.pages.firstOrNull { it.data.isNotEmpty() }?.data?.firstOrNull()?.let { workspace ->
            dbHelper.appDatabase.chatDao().remoteKeysChatId(chatId = workspace.chat.chatId)
        }
    }

    private suspend fun getRemoteKeyForLastItem(
        state: PagingState<Int, ChatJoiner>
    ): RemoteChatKeys? {
        // Mirrors the first-item lookup, using the last item of the last page with data.
        return state.pages.lastOrNull { it.data.isNotEmpty() }?.data?.lastOrNull()?.let { workspace ->
            dbHelper.appDatabase.chatDao().remoteKeysChatId(chatId = workspace.chat.chatId)
        }
    }
}
