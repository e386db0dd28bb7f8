package com.altazo.app_common.repository;

import com.altazo.app_common.network.StoryClient;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.album.AlbumRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.asset.AssetRepository;
import com.altazo.app_common.repository.audience.AudienceRepository;
import com.altazo.app_common.repository.comment.CommentRepository;
import com.altazo.app_common.repository.completableaction.CompletableActionRepository;
import com.altazo.app_common.repository.connection.ConnectionRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.notification.NotificationRepository;
import com.altazo.app_common.repository.purchase.PurchaseRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;
import com.altazo.app_common.repository.tournament.TournamentRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Supplies AppCommonRepositories instances. Each get() resolves every dependency again and builds
 * a new holder, so this class never caches one.
 */
public final class AppCommonRepositories_Factory implements Factory<AppCommonRepositories> {
  private final Provider<AlbumRepository> albumRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<StoryClient> storyRepositoryProvider;

  private final Provider<AssetRepository> assetRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private final Provider<TournamentRepository> tournamentRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<CompletableActionRepository> completableActionRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<AudienceRepository> audienceRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<Altazo> altazoProvider;

  public AppCommonRepositories_Factory(Provider<AlbumRepository> albumRepositoryProvider, Provider<ContentRepository> contentRepositoryProvider, Provider<ApplicationRepository> applicationRepositoryProvider, Provider<NotificationRepository> notificationRepositoryProvider, Provider<StoryClient> storyRepositoryProvider, Provider<AssetRepository> assetRepositoryProvider, Provider<ActivityRepository> activityRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<PurchaseRepository> purchaseRepositoryProvider, Provider<ConnectionRepository> connectionRepositoryProvider, Provider<TournamentRepository> tournamentRepositoryProvider, Provider<RankingRepository> rankingRepositoryProvider, Provider<CompletableActionRepository> completableActionRepositoryProvider, Provider<CommentRepository> commentRepositoryProvider, Provider<AudienceRepository> audienceRepositoryProvider, Provider<AdRepository> adRepositoryProvider, Provider<Altazo> altazoProvider) {
    this.albumRepositoryProvider = albumRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.storyRepositoryProvider = storyRepositoryProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.tournamentRepositoryProvider = tournamentRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.completableActionRepositoryProvider = completableActionRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.audienceRepositoryProvider = audienceRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.altazoProvider = altazoProvider;
  }

  @Override
  public AppCommonRepositories get() {
    return newInstance(albumRepositoryProvider.get(), contentRepositoryProvider.get(), applicationRepositoryProvider.get(), notificationRepositoryProvider.get(), storyRepositoryProvider.get(), assetRepositoryProvider.get(), activityRepositoryProvider.get(), accountRepositoryProvider.get(), purchaseRepositoryProvider.get(), connectionRepositoryProvider.get(), tournamentRepositoryProvider.get(), rankingRepositoryProvider.get(), completableActionRepositoryProvider.get(), commentRepositoryProvider.get(), audienceRepositoryProvider.get(), adRepositoryProvider.get(), altazoProvider.get());
  }

  public static AppCommonRepositories_Factory create(javax.inject.Provider<AlbumRepository> albumRepositoryProvider, javax.inject.Provider<ContentRepository> contentRepositoryProvider, javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider, javax.inject.Provider<NotificationRepository> notificationRepositoryProvider, javax.inject.Provider<StoryClient> storyRepositoryProvider, javax.inject.Provider<AssetRepository> assetRepositoryProvider, javax.inject.Provider<ActivityRepository> activityRepositoryProvider, javax.inject.Provider<AccountRepository> accountRepositoryProvider, javax.inject.Provider<PurchaseRepository> purchaseRepositoryProvider, javax.inject.Provider<ConnectionRepository> connectionRepositoryProvider, javax.inject.Provider<TournamentRepository> tournamentRepositoryProvider, javax.inject.Provider<RankingRepository> rankingRepositoryProvider, javax.inject.Provider<CompletableActionRepository> completableActionRepositoryProvider, javax.inject.Provider<CommentRepository> commentRepositoryProvider, javax.inject.Provider<AudienceRepository> audienceRepositoryProvider, javax.inject.Provider<AdRepository> adRepositoryProvider, javax.inject.Provider<Altazo> altazoProvider) {
    return new AppCommonRepositories_Factory(Providers.asDaggerProvider(albumRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(notificationRepositoryProvider), Providers.asDaggerProvider(storyRepositoryProvider), Providers.asDaggerProvider(assetRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(purchaseRepositoryProvider), Providers.asDaggerProvider(connectionRepositoryProvider), Providers.asDaggerProvider(tournamentRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(completableActionRepositoryProvider), Providers.asDaggerProvider(commentRepositoryProvider), Providers.asDaggerProvider(audienceRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(altazoProvider));
  }

  public static AppCommonRepositories_Factory create(Provider<AlbumRepository> albumRepositoryProvider, Provider<ContentRepository> contentRepositoryProvider, Provider<ApplicationRepository> applicationRepositoryProvider, Provider<NotificationRepository> notificationRepositoryProvider, Provider<StoryClient> storyRepositoryProvider, Provider<AssetRepository> assetRepositoryProvider, Provider<ActivityRepository> activityRepositoryProvider, Provider<AccountRepository> accountRepositoryProvider, Provider<PurchaseRepository> purchaseRepositoryProvider, Provider<ConnectionRepository> connectionRepositoryProvider, Provider<TournamentRepository> tournamentRepositoryProvider, Provider<RankingRepository> rankingRepositoryProvider, Provider<CompletableActionRepository> completableActionRepositoryProvider, Provider<CommentRepository> commentRepositoryProvider, Provider<AudienceRepository> audienceRepositoryProvider, Provider<AdRepository> adRepositoryProvider, Provider<Altazo> altazoProvider) {
    return new AppCommonRepositories_Factory(albumRepositoryProvider, contentRepositoryProvider, applicationRepositoryProvider, notificationRepositoryProvider, storyRepositoryProvider, assetRepositoryProvider, activityRepositoryProvider, accountRepositoryProvider, purchaseRepositoryProvider, connectionRepositoryProvider, tournamentRepositoryProvider, rankingRepositoryProvider, completableActionRepositoryProvider, commentRepositoryProvider, audienceRepositoryProvider, adRepositoryProvider, altazoProvider);
  }

  public static AppCommonRepositories newInstance(AlbumRepository albumRepository, ContentRepository contentRepository, ApplicationRepository applicationRepository, NotificationRepository notificationRepository, StoryClient storyRepository, AssetRepository assetRepository, ActivityRepository activityRepository, AccountRepository accountRepository, PurchaseRepository purchaseRepository, ConnectionRepository connectionRepository, TournamentRepository tournamentRepository, RankingRepository rankingRepository, CompletableActionRepository completableActionRepository, CommentRepository commentRepository, AudienceRepository audienceRepository, AdRepository adRepository, Altazo altazo) {
    return new AppCommonRepositories(albumRepository, contentRepository, applicationRepository, notificationRepository, storyRepository, assetRepository, activityRepository, accountRepository, purchaseRepository, connectionRepository, tournamentRepository, rankingRepository, completableActionRepository, commentRepository, audienceRepository, adRepository, altazo);
  }
}
