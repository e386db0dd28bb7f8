package com.altazo.skylab_views.ui.topic

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.AppCommonRepositories
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.asset.AssetRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.completableaction.CompletableActionRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.skylab_views.di.clients.AlbumClient
import com.altazo.skylab_views.ui.content.ICustomContentCheck
import com.altazo.views.ui.content_detail.interfaces.IContentProvider
import com.altazo.white_label.repository.WhiteLabelRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The topic (channel) detail view model of the skylab screens. It hands every injected dependency
 * to BaseTopicDetailViewModel, in the order TopicDetailViewModel_Factory passes them, and supplies
 * the comment repository that the comment actions of the base class use.
 */
@HiltViewModel
class TopicDetailViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    contentProvider: IContentProvider,
    appCommonRepositories: AppCommonRepositories,
    contentRepository: ContentRepository,
    activityRepository: ActivityRepository,
    connectionRepository: ConnectionRepository,
    audienceRepository: AudienceRepository,
    adRepository: AdRepository,
    assetRepository: AssetRepository,
    accountRepository: AccountRepository,
    rankingRepository: RankingRepository,
    completableActionRepository: CompletableActionRepository,
    dbHelper: DatabaseHelper,
    gson: Gson,
    whiteLabelRepository: WhiteLabelRepository,
    customContentCheck: ICustomContentCheck,
    albumClient: AlbumClient,
    application: Application,
    savedStateHandle: SavedStateHandle,
    override val commentRepository: CommentRepository?
) : BaseTopicDetailViewModel(
    loggedInUserProvider = loggedInUserProvider,
    contentProvider = contentProvider,
    appCommonRepositories = appCommonRepositories,
    contentRepository = contentRepository,
    activityRepository = activityRepository,
    adRepository = adRepository,
    rankingRepository = rankingRepository,
    completableActionRepository = completableActionRepository,
    connectionRepository = connectionRepository,
    audienceRepository = audienceRepository,
    albumClient = albumClient,
    assetRepository = assetRepository,
    accountRepository = accountRepository,
    dbHelper = dbHelper,
    gson = gson,
    application = application,
    savedStateHandle = savedStateHandle,
    customContentCheck = customContentCheck,
    whiteLabelRepository = whiteLabelRepository
)
