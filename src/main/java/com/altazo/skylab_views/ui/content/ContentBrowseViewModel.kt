/*
 * Builds the content-browse view model for this module by passing almost every dependency straight
 * to BaseContentBrowseViewModel. Only the chat repository and the Application are kept back, and
 * they reach the base through property overrides. The injector picks the ad info provider bound
 * under ContentBrowseAdsInfoQualifier. Unless the caller supplies one, a new CustomContentCheck is
 * created for each view model, so its curated-album state is not shared between view models. The
 * base class is expected to do the loading, filtering and ad work with these dependencies.
 */
package com.altazo.skylab_views.ui.content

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
import com.altazo.app_common.repository.favorite.FavoritableRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.app_common.ui.view.explore.interfaces.IUniversalExploreProvider
import com.altazo.skylab_views.di.clients.AlbumClient
import com.altazo.views.ui.view_model.interfaces.IInterstitialProvider
import com.altazo.white_label.repository.WhiteLabelRepository

import javax.inject.Inject
import com.altazo.common.compose.di.qualifiers.feed.ContentBrowseAdsInfoQualifier

/**
 * Constructor injection fills in every parameter, so the null and CustomContentCheck() defaults
 * only apply when this constructor is called directly from Kotlin. Most repositories are nullable,
 * so the base must cope with any of them being absent. interstitialProvider, whiteLabelRepository
 * and savedStateHandle must always be provided.
 */
class ContentBrowseViewModel @Inject constructor(
    @ContentBrowseAdsInfoQualifier adInfoProvider: IAdInfoProvider,
    activityRepository: ActivityRepository? = null,
    contentRepository: ContentRepository? = null,
    achievementRepository: AchievementRepository? = null,
    dbHelper: DatabaseHelper? = null,
    chatRepository: ChatRepository? = null,
    adRepository: AdRepository? = null,
    applicationRepository: ApplicationRepository? = null,
    offerRepository: OfferRepository? = null,
    favoritableRepository: FavoritableRepository? = null,
    accountRepository: AccountRepository? = null,
    userRepository: UserRepository? = null,
    retailerRepository: RetailerRepository? = null,
    rankingRepository: RankingRepository? = null,
    stringResourceProvider: IStringResourceProvider? = null,
    loggedInUserProvider: ILoggedInUserProvider? = null,
    universalExploreProvider: IUniversalExploreProvider? = null,
    interstitialProvider: IInterstitialProvider,
    whiteLabelRepository: WhiteLabelRepository,
    customContentCheck: ICustomContentCheck = CustomContentCheck(),
    albumClient: AlbumClient? = null,
    application: Application?,
    savedStateHandle: SavedStateHandle
) : BaseContentBrowseViewModel (
    adInfoProvider = adInfoProvider,
    activityRepository = activityRepository,
    contentRepository = contentRepository,
    adRepository = adRepository,
    achievementRepository = achievementRepository,
    applicationRepository = applicationRepository,
    offerRepository = offerRepository,
    accountRepository = accountRepository,
    userRepository = userRepository,
    retailerRepository = retailerRepository,
    rankingRepository = rankingRepository,
    stringResourceProvider = stringResourceProvider,
    loggedInUserProvider = loggedInUserProvider,
    universalExploreProvider = universalExploreProvider,
    interstitialProvider = interstitialProvider,
    dbHelper = dbHelper,
    whiteLabelRepository = whiteLabelRepository,
    favoritableRepository = favoritableRepository,
    customContentCheck = customContentCheck,
    albumClient = albumClient,
    savedStateHandle = savedStateHandle
)
{
    // The chat repository is not passed to the base constructor, so the base reaches it only
    // through this override.
    override val chatRepository: ChatRepository? = chatRepository;

    // Kotlin runs the base constructor before these override fields are assigned, so base
    // initialisation code that reads chatRepository or application sees null.
    override val application: Application? = application;

}
