/*
 * Supplies the injected score detail view model by passing every constructor dependency straight
 * to BaseScoreDetailViewModel, with no state or behavior of its own. The comment, ad and account
 * repositories are nullable here and are forwarded as received. The arguments are positional, so
 * their order has to match the base constructor's parameter order.
 */
package com.altazo.app.ui.scores.detail

import android.app.Application

import androidx.lifecycle.SavedStateHandle

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.retailer.RetailerRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.app_common.ui.utility.IStringResourceProvider

import javax.inject.Inject

class ScoreDetailViewModel @Inject constructor(
    application: Application,
    savedStateHandle: SavedStateHandle,
    loggedInUserProvider: ILoggedInUserProvider,
    stringResourceProvider: IStringResourceProvider,
    contentRepository: ContentRepository,
    activityRepository: ActivityRepository,
    commentRepository: CommentRepository?,
    adRepository: AdRepository?,
    accountRepository: AccountRepository?,
    applicationRepository: ApplicationRepository,
    chatRepository: ChatRepository,
    retailerRepository: RetailerRepository,
    rankingRepository: RankingRepository,
    connectionRepository: ConnectionRepository,
    audienceRepository: AudienceRepository,
    dbHelper: DatabaseHelper
) : BaseScoreDetailViewModel(
    application,
    savedStateHandle,
    loggedInUserProvider,
    stringResourceProvider,
    contentRepository,
    activityRepository,
    commentRepository,
    adRepository,
    connectionRepository,
    audienceRepository,
    accountRepository,
    applicationRepository,
    chatRepository,
    retailerRepository,
    rankingRepository,
    dbHelper
)
