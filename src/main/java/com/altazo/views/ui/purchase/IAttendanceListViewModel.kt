/*
 * Defines what an offer list screen needs from its view model: a paged stream of offers, a click
 * handler, and the inherited scope, loading, refresh, grid-state, paging and user contracts.
 */
package com.altazo.views.ui.purchase

import androidx.paging.PagingData
import com.altazo.app_common.datamodel.offer.Offer
import com.altazo.app_common.datamodel.offer.OfferEntity
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyGridState
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyPagingItems
import com.altazo.common.compose.ui.viewmodel.interfaces.ILazyRmItemPager
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelHasBeenLoadedOnce
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelRefreshable
import com.altazo.common.compose.ui.viewmodel.interfaces.IViewModelScope
import com.altazo.views.ui.view_model.interfaces.IUsesMasterNavigationSettings
import kotlinx.coroutines.flow.Flow

/**
 * Combines paging items of Offer with a pager of OfferEntity, so an implementer handles both the
 * displayed type and the entity type.
 */
interface IAttendanceListViewModel : IViewModelScope, IViewModelHasBeenLoadedOnce, IViewModelRefreshable, ILazyGridState, ILazyPagingItems<Offer>, ILazyRmItemPager<OfferEntity>, ILoggedInUserProvider, IUsesMasterNavigationSettings {

    /**
     * Delivered as a Flow, so the UI collects it instead of reading a single snapshot of the list.
     */
    val offers: Flow<PagingData<Offer>>

    /**
     * Receives one clicked offer, and the interface fixes no particular reaction.
     */
    fun onClickEvent(event: Offer)
}
