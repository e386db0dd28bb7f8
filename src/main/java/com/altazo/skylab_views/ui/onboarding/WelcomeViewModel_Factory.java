/*
 * Builds WelcomeViewModel instances for Dagger from five stored providers, one per constructor
 * argument. The constructor only records the providers. get() resolves each one in turn and hands
 * the results to newInstance, which calls the view model constructor directly. The two create
 * overloads differ only in the provider type they accept: one wraps javax.inject providers with
 * Providers.asDaggerProvider, and the other passes Dagger providers through unchanged. Nothing is
 * cached here, so each get() builds a new view model.
 */
package com.altazo.skylab_views.ui.onboarding;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.skylab_views.ui.interfaces.viewmodel.IOnboardFollowAndFriendUsers;
import com.altazo.white_label.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  /**
   * Providers are stored without null checks, so a null one fails only when get() dereferences it.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<IOnboardFollowAndFriendUsers> onboardingFollowAndFriendUsersProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public WelcomeViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<IOnboardFollowAndFriendUsers> onboardingFollowAndFriendUsersProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.applicationProvider = applicationProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.onboardingFollowAndFriendUsersProvider = onboardingFollowAndFriendUsersProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in field order. If one
   * throws, the earlier ones have already run and no view model is built. Two calls make ten
   * provider lookups and return two separate view model objects.
   */
  @Override
  public WelcomeViewModel get() {
    return newInstance(applicationProvider.get(), accountRepositoryProvider.get(), whiteLabelRepositoryProvider.get(), onboardingFollowAndFriendUsersProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Adapts javax.inject providers by wrapping each with Providers.asDaggerProvider, keeping the
   * same order, before they reach the constructor.
   */
  public static WelcomeViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      javax.inject.Provider<IOnboardFollowAndFriendUsers> onboardingFollowAndFriendUsersProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WelcomeViewModel_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(whiteLabelRepositoryProvider), Providers.asDaggerProvider(onboardingFollowAndFriendUsersProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Passes Dagger providers straight to the constructor with no wrapping.
   */
  public static WelcomeViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<IOnboardFollowAndFriendUsers> onboardingFollowAndFriendUsersProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new WelcomeViewModel_Factory(applicationProvider, accountRepositoryProvider, whiteLabelRepositoryProvider, onboardingFollowAndFriendUsersProvider, savedStateHandleProvider);
  }

  /**
   * The parameter order mirrors WelcomeViewModel's constructor. Because the method is static,
   * callers that already hold the dependencies can build a view model without any factory or
   * provider.
   */
  public static WelcomeViewModel newInstance(Application application,
      AccountRepository accountRepository, WhiteLabelRepository whiteLabelRepository,
      IOnboardFollowAndFriendUsers onboardingFollowAndFriendUsers,
      SavedStateHandle savedStateHandle) {
    return new WelcomeViewModel(application, accountRepository, whiteLabelRepository, onboardingFollowAndFriendUsers, savedStateHandle);
  }
}
