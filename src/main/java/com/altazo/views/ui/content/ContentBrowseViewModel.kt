/*
 * Builds the content-browse view model through dependency injection and passes nearly all of its
 * dependencies on to BaseContentBrowseViewModel. Most repositories and providers are nullable with
 * null defaults, so a graph that lacks them can still construct it. interstitialProvider,
 * whiteLabelRepository, application and savedStateHandle have no default and must always be
 * supplied. chatRepository and application are not forwarded to the base. Instead they are kept as
 * properties that override members of a supertype.
 */
package com.altazo.views.ui.content

import com.altazo.skylab_views.ui.content.BaseContentBrowseViewModel

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.achievement.AchievementRepository
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.explore.interfaces.IUniversalExploreProvider
import com.altazo.views.ui.view_model.interfaces.IInterstitialProvider
import com.altazo.white_label.repository.WhiteLabelRepository

import javax.inject.Inject
import com.altazo.common.compose.di.qualifiers.feed.ContentBrowseAdsInfoQualifier

class ContentBrowseViewModel @Inject constructor(
    @ContentBrowseAdsInfoQualifier adInfoProvider: IAdInfoProvider,
    activityRepository: ActivityRepository? = null,
    contentRepository: ContentRepository? = null,
    achievementRepository: AchievementRepository? = null,
    dbHelper: DatabaseHelper? = null,
    override val chatRepository: ChatRepository? = null,
    adRepository: AdRepository? = null,
    applicationRepository: ApplicationRepository? = null,
    offerRepository: OfferRepository? = null,
    accountRepository: AccountRepository? = null,
    userRepository: UserRepository? = null,
    retailerRepository: RetailerRepository? = null,
    rankingRepository: RankingRepository? = null,
    stringResourceProvider: IStringResourceProvider? = null,
    loggedInUserProvider: ILoggedInUserProvider? = null,
    universalExploreProvider: IUniversalExploreProvider? = null,
    interstitialProvider: IInterstitialProvider,
    whiteLabelRepository: WhiteLabelRepository,
    override val application: Application?,
    savedStateHandle: SavedStateHandle
): BaseContentBrowseViewModel(
    adInfoProvider,
    activityRepository,
    contentRepository,
    adRepository,
    achievementRepository,
    applicationRepository,
    offerRepository,
    accountRepository,
    userRepository,
    retailerRepository,
    rankingRepository,
    stringResourceProvider,
    loggedInUserProvider,
    universalExploreProvider,
    interstitialProvider,
    dbHelper = dbHelper,
    whiteLabelRepository = whiteLabelRepository,
    savedStateHandle = savedStateHandle
)
