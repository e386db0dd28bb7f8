/*
 * Declares the contract for a story review list view model. It combines paged StoryAsset items, an
 * item pager over AssetEntity, refresh and time formatting, and adds a content id and an asset
 * flow.
 */
package com.altazo.views.ui.stories.storyreviewlist

import androidx.paging.PagingData

import com.altazo.app_common.datamodel.asset.AssetEntity
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelFormatTime
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable

import kotlinx.coroutines.flow.Flow

interface IStoryReviewListViewModel:
    ILazyPagingItems<StoryAsset>,
    ILazyRmItemPager<AssetEntity>,
    IViewModelRefreshable,
    IViewModelFormatTime {
    val contentId: Long
    /**
     * The flow is nullable, so implementations may expose none and callers must handle null before
     * collecting.
     */
    val storyAssetsFlow: Flow<PagingData<StoryAsset>>?
}
