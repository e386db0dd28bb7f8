/*
 * Builds the paged item list for one content-selection row. The row's account, type, category,
 * audience, exclusion, filter and keyword values are packed into a CustomListSourceKey, and a
 * Pager turns the source from customListSource into a flow of pages that content holds once.
 */
package com.altazo.views.ui.content.selection

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.altazo.app_common.paging.custom_list.CustomListSource
import com.altazo.app_common.paging.custom_list.CustomListSourceKey
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import kotlinx.coroutines.flow.Flow

/**
 * searchKeyword is copied into the key only when customList is read, so changing it after content
 * is first read leaves that flow's key unchanged.
 */
class ContentSelectionRowContent(val accountId: Long = -1L, var index: Int, var searchKeyword: String = "", var customListSource: () -> CustomListSource? = { null },
                                      val audienceIds: List<Long> = listOf(), val categoryIds: List<Long> = listOf(), val excludeAlbumIds: List<Long> = listOf(),
                                      val excludeAudienceIds: List<Long> = listOf(), val contentTypes: List<String> = listOf(), val searchFilters: List<String> = listOf(),
                                      val createdContent: ISourceableContent? = null) : ILazyPagingItems<ISourceItem> by DefaultLazyPagingItems()  {

    // The first load asks for 20 items and each later page for 10; contentTypes is passed on as
    // albumTypes.
    val customList: Flow<PagingData<ISourceItem>> get() =  Pager(PagingConfig(pageSize = 10, initialLoadSize = 20),
            initialKey = CustomListSourceKey(accountId = accountId, albumTypes =  contentTypes, categoryIds = categoryIds,
                audienceIds = audienceIds, excludeAlbumIds = excludeAlbumIds, excludeAudienceIds = excludeAudienceIds,
                filters = searchFilters, searchKeyword = searchKeyword, createdContent = createdContent)){
                    // The factory runs for each new paging generation, such as after a refresh,
                    // and reads the customListSource that is current at that moment.
                    customListSource.invoke()!!}.flow

    // Made once for this row content (a search builds a new one): the list collects it at each
    // composition, and a new flow at each read made it collect anew without end.
    val content: Flow<PagingData<ISourceItem>> by lazy { customList }
}
