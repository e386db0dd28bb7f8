package com.altazo.app.ui.scores

import android.app.Application
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.persistence.DatabaseHelper
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import javax.inject.Inject

/**
 * View model for the Scores list screen.
 */
@Suppress("KotlinConstantConditions")
class ScoresListViewModel @Inject constructor(
    loggedInUserProvider: ILoggedInUserProvider,
    applicationRepository: ApplicationRepository,
    contentRepository: ContentRepository,
    chatRepository: ChatRepository,
    activityRepository: ActivityRepository,
    adRepository: AdRepository,
    rankingRepository: RankingRepository,
    dbHelper: DatabaseHelper,
    application: Application
) : BaseScoresListViewModel(
    loggedInUserProvider,
    applicationRepository,
    contentRepository,
    chatRepository,
    activityRepository,
    adRepository,
    rankingRepository,
    dbHelper,
    application
)
