/*
 * Gives the game schedule screen a concrete view model that the dependency injector can build from
 * the application and seven repository and user-provider dependencies, while all behaviour comes
 * from BaseGameScheduleViewModel.
 */
package com.altazo.app.ui.schedule

import android.app.Application
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import javax.inject.Inject

/**
 * Passes each constructor argument unchanged and in the same order to the base class; the empty
 * body adds nothing, so any change to the base constructor's parameters must be copied here.
 */
class GameScheduleViewModel @Inject constructor(
    application: Application,
    applicationRepository: ApplicationRepository,
    contentRepository: ContentRepository,
    chatRepository: ChatRepository,
    activityRepository: ActivityRepository,
    adRepository: AdRepository,
    rankingRepository: RankingRepository,
    loggedInUserProvider: ILoggedInUserProvider
) : BaseGameScheduleViewModel(
    application,
    applicationRepository,
    contentRepository,
    chatRepository,
    activityRepository,
    adRepository,
    rankingRepository,
    loggedInUserProvider
) {
}
