/*
 * Supplies the view model for the subscriptions search screen. It takes the same injected
 * dependencies as the base marketplace search model and forwards them unchanged, and overrides
 * only how the section order is obtained. The content, chat, activity and ad repositories may be
 * null, and they are passed on as nullable.
 */
package com.altazo.app.navigation.navgraph.builder

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.altazo.app_common.datamodel.appconfig.MarketplaceSectionOrder
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.views.ui.marketplace.search.BaseMarketplaceSearchViewModel
import javax.inject.Inject

class SubscriptionsMarketplaceSearchViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    stringResourceProvider: IStringResourceProvider,
    offerRepository: OfferRepository,
    contentRepository: ContentRepository?,
    chatRepository: ChatRepository?,
    activityRepository: ActivityRepository?,
    adRepository: AdRepository?,
    retailerRepository: RetailerRepository,
    applicationRepository: ApplicationRepository,
    rankingRepository: RankingRepository,
    dbHelper: DatabaseHelper,
    application: Application,
    savedStateHandle: SavedStateHandle,
) : BaseMarketplaceSearchViewModel(
    loggedInUserProvider,
    stringResourceProvider,
    offerRepository,
    contentRepository,
    chatRepository,
    activityRepository,
    adRepository,
    retailerRepository,
    applicationRepository,
    rankingRepository,
    dbHelper,
    application,
    savedStateHandle
) {
    /**
     * Suspends while the app configuration response is fetched, then returns its subscription
     * section order. applicationRepository here is the inherited property, because a constructor
     * parameter is not visible inside a function body.
     */
    override suspend fun getSectionOrder(): MarketplaceSectionOrder =
        applicationRepository.getAppConfigResponse().subscriptionSectionOrder
}
