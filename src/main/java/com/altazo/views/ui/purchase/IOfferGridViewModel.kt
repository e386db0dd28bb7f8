/*
 * Contract for a view model showing paged offers in a lazy grid. It combines scope, load-once
 * tracking, refresh, grid state, paged items, an entity pager, logged-in user access and
 * navigation settings, and adds an offer stream plus pager setup and load entry points.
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

interface IOfferGridViewModel : IViewModelScope,
    IViewModelHasBeenLoadedOnce,
    IViewModelRefreshable,
    ILazyGridState,
    ILazyPagingItems<Offer>,
    ILazyRmItemPager<OfferEntity>,
    ILoggedInUserProvider,
    IUsesMasterNavigationSettings {
    /**
     * Offers arrive as successive PagingData snapshots of Offer, while the inherited pager is
     * typed on OfferEntity.
     */
    val offers: Flow<PagingData<Offer>>

    fun initPagers()

    fun load()
}
