/*
 * Gathers nullable content, application, ranking and chat repositories under one type. The
 * activity and ad repositories come from the two inherited interfaces, and any of the six may be
 * null.
 */
package com.altazo.views.ui.utility

import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.chat.ChatRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.ranking.RankingRepository

interface ISourceRepositories : IUsesActivityRepository, IUsesAdRepository {
    val contentRepository: ContentRepository?
    val applicationRepository: ApplicationRepository?
    val rankingRepository: RankingRepository?
    val chatRepository: ChatRepository?

}
