/*
 * Loads every listing for one calendar row and stores it in the temporary database with remote
 * keys that tie each item to the row. It raises the row's loading flag, fetches, writes in a
 * single transaction and clears the flag. Then it recomputes the calendar-wide loading flag from
 * all rows.
 */
package com.altazo.app.ui.scores

import androidx.room.withTransaction

import com.altazo.app_common.paging.content.AlbumRemoteMediator
import com.altazo.app_common.paging.content.IAlbumSearchParameters
import com.altazo.app_common.paging.content.RemoteContentKeys
import com.altazo.sdk.helpers.LogCat

suspend fun BaseScoresListViewModel.loadScoreItems(
  itemList: ScoresCalendarItemList,
  searchParameters: IAlbumSearchParameters
) {
  // Set before the fetch, so when other rows recompute the calendar flag they see this row as
  // still loading.
  itemList.isLoading = true
  val items = getAllItems(searchParameters)
  LogCat.d(AlbumRemoteMediator.TAG, "Total listing count: ${items.size}")
  // One transaction, so the remote keys and the content rows are saved together.
  dbHelper.tempDatabase.withTransaction {
    val keys = items.map {
      RemoteContentKeys(
        it.externalId,
        itemList.key,
        null,
        1
      )
    }
    dao.insertRemoteKeys(keys)
    dao.insertContentList(items)
  }
  // If fetching or inserting throws, execution never gets here and the row stays marked as
  // loading.
  itemList.isLoading = false
  // the calendar keeps loading while any of its rows is still loading
  this@loadScoreItems.isLoadingCalendar = calendarItemLists.any { (it as ScoresCalendarItemList).isLoading }
}
