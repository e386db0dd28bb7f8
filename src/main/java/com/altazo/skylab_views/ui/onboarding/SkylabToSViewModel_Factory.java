/*
 * Creates SkylabToSViewModel objects for Dagger from five providers. The constructor only stores
 * them. Each get() takes one value from each provider in constructor order and passes them to
 * newInstance, which calls the view model constructor. The two create overloads differ only in
 * whether they accept javax.inject or dagger providers. Nothing is cached, so each get()
 * re-queries every provider and returns a new view model.
 */
package com.altazo.skylab_views.ui.onboarding;

import android.app.Application;

import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.skylab_views.ui.interfaces.viewmodel.IOnboardFollowAndFriendUsers;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SkylabToSViewModel_Factory implements Factory<SkylabToSViewModel> {
  /**
   * These fields hold providers rather than values. Sharing of repositories or the
   * follow-and-friend helper across view models therefore depends on each provider's own scoping.
   */
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<IOnboardFollowAndFriendUsers> onboardingFollowAndFriendUsersProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the five providers without calling them. The parameter order matches the argument order
   * get() uses for newInstance.
   */
  public SkylabToSViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<IOnboardFollowAndFriendUsers> onboardingFollowAndFriendUsersProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<Application> applicationProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.onboardingFollowAndFriendUsersProvider = onboardingFollowAndFriendUsersProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SkylabToSViewModel get() {
    // Arguments are evaluated left to right. If a provider throws, the providers after it are
    // skipped and no view model is produced.
    return newInstance(accountRepositoryProvider.get(), applicationRepositoryProvider.get(), onboardingFollowAndFriendUsersProvider.get(), stringResourceProvider.get(), applicationProvider.get());
  }

  /**
   * Each javax.inject provider is wrapped by Providers.asDaggerProvider so it fits the
   * dagger.internal.Provider fields. The order of the five is kept, since the constructor assigns
   * them positionally.
   */
  public static SkylabToSViewModel_Factory create(
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<IOnboardFollowAndFriendUsers> onboardingFollowAndFriendUsersProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new SkylabToSViewModel_Factory(Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(onboardingFollowAndFriendUsersProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * The dagger providers are passed straight through without wrapping.
   */
  public static SkylabToSViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<IOnboardFollowAndFriendUsers> onboardingFollowAndFriendUsersProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<Application> applicationProvider) {
    return new SkylabToSViewModel_Factory(accountRepositoryProvider, applicationRepositoryProvider, onboardingFollowAndFriendUsersProvider, stringResourceProvider, applicationProvider);
  }

  /**
   * Builds SkylabToSViewModel from ready values, bypassing providers. The argument order must
   * match the view model constructor, as the values are forwarded positionally.
   */
  public static SkylabToSViewModel newInstance(AccountRepository accountRepository,
      ApplicationRepository applicationRepository,
      IOnboardFollowAndFriendUsers onboardingFollowAndFriendUsers,
      IStringResourceProvider stringResourceProvider, Application application) {
    return new SkylabToSViewModel(accountRepository, applicationRepository, onboardingFollowAndFriendUsers, stringResourceProvider, application);
  }
}
