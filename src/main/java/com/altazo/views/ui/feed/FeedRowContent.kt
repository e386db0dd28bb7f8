/*
 * Holds one feed row, which carries an ad, a category whose activities are paged, or created
 * content. Scroll state and paging-item state come from delegated default instances, so each row
 * owns its own. Reading activities builds a Pager over FeedSource keyed from the category's fields
 * and returns its flow.
 */
package com.altazo.views.ui.feed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.altazo.app_common.datamodel.appconfig.HardcodedAdResponse
import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse
import com.altazo.app_common.paging.feed.FeedSource
import com.altazo.app_common.paging.feed.FeedSourceKey
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.common.compose.datamodel.interfaces.ISourceItem
import com.altazo.common.compose.datamodel.interfaces.ISourceableContent
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyListState
import com.altazo.common.compose.ui.viewmodel.defaults.DefaultLazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems

import kotlinx.coroutines.flow.Flow

class FeedRowContent(
    var index: Int,
    private val activityRepository: ActivityRepository? = null,
    private val accountId: Long = -1L,
    val category: HardcodedCategoryResponse? = null,
    val ad: HardcodedAdResponse? = null,
    val createdContent: ISourceableContent?
) : ILazyListState by DefaultLazyListState(), ILazyPagingItems<ISourceItem> by DefaultLazyPagingItems() {
    /**
     * A row counts as an ad whenever ad is set, whatever category holds.
     */
    val isAd get() = ad != null
    /**
     * As a custom getter, every read builds a fresh Pager and flow, so repeated reads share no
     * paging state. The first load asks for 10 items, then 5 per page. Reading it with a null
     * category or activityRepository throws NullPointerException.
     */
    val activities: Flow<PagingData<ISourceItem>> get() = Pager(PagingConfig(pageSize = 5, initialLoadSize = 10),
                                  FeedSourceKey(accountId, 0, category!!.albumTypes, category!!.categories, emptyList(),
                                                category.audiences, category.filters, FeedSourceKey.getFeedSourceDefaultSortField(), "", true,
                                                category.ads_mission_id, category.ads_frequency, category.ad_type)
                                  ){
        // The pager calls this factory for each new FeedSource. It uses this row's accountId,
        // which is -1 unless one was given.
        FeedSource(activityRepository = activityRepository!!, this.accountId)
    }.flow
}
