/*
 * Builds TournamentContentDetailViewModel objects on request. The constructor only stores eleven
 * providers. Each get() call then pulls one value from every provider and passes them, in the same
 * order, to newInstance, which calls the view model constructor. The two create overloads accept
 * either javax.inject or Dagger providers, and both end up storing Dagger providers in the fields.
 * Nothing is cached here, so whether two view models share a dependency depends only on what each
 * provider returns.
 */
package com.altazo.skylab_views.ui.tournaments;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.audience.AudienceRepository;
import com.altazo.app_common.repository.comment.CommentRepository;
import com.altazo.app_common.repository.connection.ConnectionRepository;
import com.altazo.app_common.repository.tournament.TournamentRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * As a Factory, this class lets the dependency graph ask for a new view model through get()
 * without knowing the constructor's eleven-argument list.
 */
public final class TournamentContentDetailViewModel_Factory implements Factory<TournamentContentDetailViewModel> {
  /**
   * Supplies the logged-in user source. Like every other provider field, it is read once per get()
   * call and never between calls.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<TournamentRepository> tournamentRepositoryProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private final Provider<AudienceRepository> audienceRepositoryProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get()
   * runs. Each argument lands in the field of the same name, and that order matches the order both
   * create overloads pass them in.
   */
  public TournamentContentDetailViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TournamentRepository> tournamentRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<Application> applicationProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.tournamentRepositoryProvider = tournamentRepositoryProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.applicationProvider = applicationProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.audienceRepositoryProvider = audienceRepositoryProvider;
  }

  @Override
  public TournamentContentDetailViewModel get() {
    // Java evaluates the arguments left to right, so all eleven providers are queried in
    // declaration order before the view model constructor runs. An exception from any provider
    // therefore stops construction, and no partly built view model is returned. Every call yields
    // a new object.
    return newInstance(loggedInUserProvider.get(), applicationRepositoryProvider.get(), tournamentRepositoryProvider.get(), stringResourceProvider.get(), applicationProvider.get(), activityRepositoryProvider.get(), adRepositoryProvider.get(), commentRepositoryProvider.get(), accountRepositoryProvider.get(), connectionRepositoryProvider.get(), audienceRepositoryProvider.get());
  }

  /**
   * Lets callers that hold standard javax.inject providers build this factory by adapting each one
   * with Providers.asDaggerProvider. Positions are kept, so for example the fifth argument becomes
   * applicationProvider.
   */
  public static TournamentContentDetailViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<TournamentRepository> tournamentRepositoryProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<CommentRepository> commentRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<ConnectionRepository> connectionRepositoryProvider,
      javax.inject.Provider<AudienceRepository> audienceRepositoryProvider) {
    return new TournamentContentDetailViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(tournamentRepositoryProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(commentRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(connectionRepositoryProvider), Providers.asDaggerProvider(audienceRepositoryProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers. These are stored exactly as passed,
   * with no wrapping.
   */
  public static TournamentContentDetailViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<TournamentRepository> tournamentRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<Application> applicationProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider) {
    return new TournamentContentDetailViewModel_Factory(loggedInUserProvider, applicationRepositoryProvider, tournamentRepositoryProvider, stringResourceProvider, applicationProvider, activityRepositoryProvider, adRepositoryProvider, commentRepositoryProvider, accountRepositoryProvider, connectionRepositoryProvider, audienceRepositoryProvider);
  }

  /**
   * Builds the view model from values that are already resolved, so get() and any direct caller
   * share one construction path. A change to the view model constructor's parameter list needs a
   * matching change here and in get().
   */
  public static TournamentContentDetailViewModel newInstance(
      ILoggedInUserProvider loggedInUserProvider, ApplicationRepository applicationRepository,
      TournamentRepository tournamentRepository, IStringResourceProvider stringResourceProvider,
      Application application, ActivityRepository activityRepository, AdRepository adRepository,
      CommentRepository commentRepository, AccountRepository accountRepository,
      ConnectionRepository connectionRepository, AudienceRepository audienceRepository) {
    return new TournamentContentDetailViewModel(loggedInUserProvider, applicationRepository, tournamentRepository, stringResourceProvider, application, activityRepository, adRepository, commentRepository, accountRepository, connectionRepository, audienceRepository);
  }
}
