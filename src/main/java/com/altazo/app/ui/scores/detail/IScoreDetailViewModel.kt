/*
 * Defines the contract for a score detail screen's view model by joining many capability
 * interfaces, such as refreshing, paging, list scroll state, rating, social actions, comment
 * editing, tabs, location filtering and map display, with three read-only models. These models
 * feed the listing card, the score card and the My list row. The interface declares no order of
 * calls and no shared state of its own; any such rules belong to whichever class implements it.
 */
package com.altazo.app.ui.scores.detail

import com.altazo.app.ui.card.ListingDataModel
import com.altazo.app.ui.schedule.ITabProvider
import com.altazo.app.ui.scores.ScoreCardDataModel
import com.altazo.app_common.ui.view.content_detail.ContentDetailRowContent
import com.altazo.app_common.ui.view.view_model.interfaces.IUsesStringResourceProvider
import com.altazo.app_common.ui.view.view_model.interfaces.IViewModelLocationFilterable
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyListState
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.views.ui.comment.ICommentEditable
import com.altazo.views.ui.content_detail.ContentDetailTabType
import com.altazo.views.ui.content_detail.interfaces.IContentDetailSocialInteractions
import com.altazo.views.ui.content_detail.interfaces.IContentRateable
import com.altazo.views.ui.map.IMapViewViewModel
import com.altazo.views.ui.profile.interfaces.ICollapsableHeader
import com.altazo.views.ui.view_model.interfaces.IDisplayContent
import com.altazo.views.ui.view_model.interfaces.IDisplayVerticalListOfContentLists

/**
 * Allows for consumer to access properties need to display the a score detail.
 */
interface IScoreDetailViewModel :
    IViewModelRefreshable,
    ILazyListState,
    IContentRateable,
    IContentDetailSocialInteractions,
    ICommentEditable,
    ITabProvider<ContentDetailTabType>,
    IViewModelPager,
    IDisplayContent,
    ICollapsableHeader,
    IDisplayVerticalListOfContentLists,
    IViewModelLocationFilterable,
    IMapViewViewModel,
    IUsesStringResourceProvider,
    IViewModelHasBeenLoadedOnce {
    /**
     * Model used by the listing card component
     */
    val listingDataModel: ListingDataModel
    
    /**
     * Score data used in the score card component
     */
    val scoreData: ScoreCardDataModel
    
    /**
     * My list row contents used in the My list section
     */
    val myListRowContent: ContentDetailRowContent

    /**
     * Takes no arguments and returns nothing, so any reloaded comments have to reach the screen
     * through state the view model exposes rather than through a return value.
     */
    fun refreshComments()
}
