/*
 * Concrete view model for marketplace search that adds nothing to BaseMarketplaceSearchViewModel.
 * It only forwards its thirteen constructor arguments to the base class, by position and in the
 * same order.
 */
package com.altazo.views.ui.marketplace.search

import android.app.Application
import androidx.lifecycle.SavedStateHandle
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
import javax.inject.Inject

class MarketplaceSearchViewModel @Inject() constructor(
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
  savedStateHandle,
)
