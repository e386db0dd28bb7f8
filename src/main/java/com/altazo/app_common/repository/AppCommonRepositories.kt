package com.altazo.app_common.repository

import com.google.gson.Gson
import com.altazo.app_common.network.StoryClient
import com.altazo.app_common.repository.activity.ActivityRepository
import com.altazo.app_common.repository.ad.AdRepository
import com.altazo.app_common.repository.album.AlbumRepository
import com.altazo.app_common.repository.application.ApplicationRepository
import com.altazo.app_common.repository.asset.AssetRepository
import com.altazo.app_common.repository.audience.AudienceRepository
import com.altazo.app_common.repository.comment.CommentRepository
import com.altazo.app_common.repository.completableaction.CompletableActionRepository
import com.altazo.app_common.repository.connection.ConnectionRepository
import com.altazo.app_common.repository.content.ContentRepository
import com.altazo.app_common.repository.notification.NotificationRepository
import com.altazo.app_common.repository.purchase.PurchaseRepository
import com.altazo.app_common.repository.ranking.RankingRepository
import com.altazo.app_common.repository.tournament.TournamentRepository
import com.altazo.app_common.repository.user.AccountRepository
import com.altazo.sdk.Altazo
import javax.inject.Inject

/**
 * One injectable holder for the repositories that view models use together, so a view model takes
 * one constructor argument instead of a dozen. Every repository is the one the graph provides.
 */
class AppCommonRepositories @Inject constructor(
    val albumRepository: AlbumRepository,
    val contentRepository: ContentRepository,
    val applicationRepository: ApplicationRepository,
    val notificationRepository: NotificationRepository,
    val storyRepository: StoryClient,
    val assetRepository: AssetRepository,
    val activityRepository: ActivityRepository,
    val accountRepository: AccountRepository,
    val purchaseRepository: PurchaseRepository,
    val connectionRepository: ConnectionRepository,
    val tournamentRepository: TournamentRepository,
    val rankingRepository: RankingRepository,
    val completableActionRepository: CompletableActionRepository,
    val commentRepository: CommentRepository,
    val audienceRepository: AudienceRepository,
    val adRepository: AdRepository,
    val altazo: Altazo,
) {
    /**
     * The app-wide Gson of the Altazo client, so JSON read here uses the same adapters as the
     * network layer.
     */
    val gson: Gson
        get() = altazo.gson

    @JvmName("contentRepositoryOf")
    fun getContentRepository(): ContentRepository = contentRepository
}
