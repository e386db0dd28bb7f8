/*
 * A concrete offer detail view model that adds nothing to BaseOfferDetailViewModel: all its
 * behavior, including the performFavoriteToggle extension in this package, comes from the base
 * class. It exists as an injectable type whose constructor receives every dependency and forwards
 * it unchanged.
 */
package com.altazo.views.ui.offer

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.offer.OfferRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.repository.user.UserRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider
import com.altazo.views.di.purchase.IShoppingCartHelper
import com.altazo.views.ui.offer.di.DefaultOfferProvider

import javax.inject.Inject

class OfferDetailViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    stringResourceProvider: IStringResourceProvider,
    offerProvider: DefaultOfferProvider,
    dbHelper: DatabaseHelper,
    offerRepository: OfferRepository,
    activityRepository: ActivityRepository,
    adRepository: AdRepository,
    chatRepository: ChatRepository,
    contentRepository: ContentRepository,
    applicationRepository: ApplicationRepository,
    commentRepository: CommentRepository,
    accountRepository: AccountRepository?,
    appCommonRepositories: AppCommonRepositories,
    rankingRepository: RankingRepository?,
    shoppingCartHelper: IShoppingCartHelper,
    connectionRepository: ConnectionRepository?,
    audienceRepository: AudienceRepository?,
    userRepository: UserRepository,
    savedStateHandle: SavedStateHandle,
    application: Application
): BaseOfferDetailViewModel (
    loggedInUserProvider,
    stringResourceProvider,
    offerProvider,
    offerRepository,
    activityRepository,
    adRepository,
    chatRepository,
    contentRepository,
    commentRepository,
    accountRepository,
    appCommonRepositories,
    connectionRepository,
    audienceRepository,
    dbHelper,
    applicationRepository,
    rankingRepository,
    shoppingCartHelper,
    userRepository,
    savedStateHandle,
    application
) {
}
