/*
 * Creates PollsEditableCellViewModel objects for Dagger from thirteen injected providers, one per
 * constructor argument. Construction only records the providers. get() pulls one value from each,
 * in declaration order, and passes them to newInstance, which invokes the view model constructor.
 * Either create overload builds a factory: the javax.inject one first wraps every provider with
 * Providers.asDaggerProvider, and the other uses them as given. The factory caches nothing, so
 * each dependency's lifetime is decided by what its provider returns, and every get() yields a new
 * view model.
 */
package com.altazo.skylab_views.ui.polls;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.audience.AudienceRepository;
import com.altazo.app_common.repository.category.CategoryRepository;
import com.altazo.app_common.repository.ranking.RankingRepository;
import com.altazo.app_common.repository.tournament.TournamentRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.common.compose.repository.environment.EnvironmentRepository;
import com.altazo.views.repository.image.IFileAuthority;
import com.altazo.white_label.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PollsEditableCellViewModel_Factory implements Factory<PollsEditableCellViewModel> {
  /**
   * Each field holds a provider rather than a value, so the dependency is looked up again on every
   * get(). Whether that gives a shared or a fresh object depends on the binding behind the
   * provider.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<TournamentRepository> tournamentRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<AudienceRepository> audienceRepositoryProvider;

  private final Provider<RankingRepository> rankingRepositoryProvider;

  private final Provider<EnvironmentRepository> environmentRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * This is separate from applicationRepositoryProvider: this one yields the
   * android.app.Application object itself, while the other yields an ApplicationRepository.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<IFileAuthority> fileAuthorityProvider;

  /**
   * Stores all thirteen providers with no null checks or validation. A null provider surfaces only
   * later, as a NullPointerException from get().
   */
  public PollsEditableCellViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<TournamentRepository> tournamentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Application> applicationProvider,
      Provider<IFileAuthority> fileAuthorityProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.tournamentRepositoryProvider = tournamentRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.audienceRepositoryProvider = audienceRepositoryProvider;
    this.rankingRepositoryProvider = rankingRepositoryProvider;
    this.environmentRepositoryProvider = environmentRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.fileAuthorityProvider = fileAuthorityProvider;
  }

  /**
   * Resolves all thirteen providers on each call. Java evaluates arguments left to right, so
   * loggedInUserProvider is queried first and fileAuthorityProvider last. For example, if the
   * seventh provider (rankingRepositoryProvider) throws, the first six have already been called,
   * the remaining six are not, and no view model is created. Three calls to get() therefore make
   * 39 provider lookups and return three distinct view model objects.
   */
  @Override
  public PollsEditableCellViewModel get() {
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), tournamentRepositoryProvider.get(), accountRepositoryProvider.get(), categoryRepositoryProvider.get(), audienceRepositoryProvider.get(), rankingRepositoryProvider.get(), environmentRepositoryProvider.get(), applicationRepositoryProvider.get(), whiteLabelRepositoryProvider.get(), savedStateHandleProvider.get(), applicationProvider.get(), fileAuthorityProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers: each of the thirteen is wrapped
   * through Providers.asDaggerProvider, in the same order, before the constructor receives it.
   * Keeping that order identical across the wrapping, the constructor and newInstance is what
   * routes each dependency to the right constructor parameter.
   */
  public static PollsEditableCellViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<TournamentRepository> tournamentRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<CategoryRepository> categoryRepositoryProvider,
      javax.inject.Provider<AudienceRepository> audienceRepositoryProvider,
      javax.inject.Provider<RankingRepository> rankingRepositoryProvider,
      javax.inject.Provider<EnvironmentRepository> environmentRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<IFileAuthority> fileAuthorityProvider) {
    return new PollsEditableCellViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(tournamentRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(categoryRepositoryProvider), Providers.asDaggerProvider(audienceRepositoryProvider), Providers.asDaggerProvider(rankingRepositoryProvider), Providers.asDaggerProvider(environmentRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(whiteLabelRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(fileAuthorityProvider));
  }

  /**
   * Overload for providers that are already of the Dagger type. They reach the constructor
   * unwrapped, so this path adds no adapter layer.
   */
  public static PollsEditableCellViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<TournamentRepository> tournamentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<RankingRepository> rankingRepositoryProvider,
      Provider<EnvironmentRepository> environmentRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Application> applicationProvider,
      Provider<IFileAuthority> fileAuthorityProvider) {
    return new PollsEditableCellViewModel_Factory(loggedInUserProvider, stringResourceProvider, tournamentRepositoryProvider, accountRepositoryProvider, categoryRepositoryProvider, audienceRepositoryProvider, rankingRepositoryProvider, environmentRepositoryProvider, applicationRepositoryProvider, whiteLabelRepositoryProvider, savedStateHandleProvider, applicationProvider, fileAuthorityProvider);
  }

  /**
   * Builds the view model directly from already resolved dependencies, with no provider lookups.
   * Because it is static, it can be called without a factory instance. The parameter order mirrors
   * PollsEditableCellViewModel's constructor, so adding or reordering a dependency there means
   * updating this signature, the fields, the constructor and both create overloads together.
   */
  public static PollsEditableCellViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider,
      TournamentRepository tournamentRepository, AccountRepository accountRepository,
      CategoryRepository categoryRepository, AudienceRepository audienceRepository,
      RankingRepository rankingRepository, EnvironmentRepository environmentRepository,
      ApplicationRepository applicationRepository, WhiteLabelRepository whiteLabelRepository,
      SavedStateHandle savedStateHandle, Application application,
      IFileAuthority fileAuthority) {
    return new PollsEditableCellViewModel(loggedInUserProvider, stringResourceProvider, tournamentRepository, accountRepository, categoryRepository, audienceRepository, rankingRepository, environmentRepository, applicationRepository, whiteLabelRepository, savedStateHandle, application, fileAuthority);
  }
}
