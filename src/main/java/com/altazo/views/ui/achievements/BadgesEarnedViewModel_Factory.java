/*
 * Supplies BadgesEarnedViewModel to Dagger from a single logged-in-user provider, which is
 * resolved anew on each get call.
 */
package com.altazo.views.ui.achievements;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BadgesEarnedViewModel_Factory implements Factory<BadgesEarnedViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  public BadgesEarnedViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
  }

  @Override
  public BadgesEarnedViewModel get() {
    // Each call builds a new view model. The user provider is queried at that moment, not when the
    // factory was created.
    return newInstance(loggedInUserProvider.get());
  }

  public static BadgesEarnedViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider) {
    // Adapts the javax.inject provider through Providers.asDaggerProvider before delegating to the
    // constructor.
    return new BadgesEarnedViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider));
  }

  public static BadgesEarnedViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new BadgesEarnedViewModel_Factory(loggedInUserProvider);
  }

  /**
   * Passes the resolved user provider straight to the constructor without checks.
   */
  public static BadgesEarnedViewModel newInstance(ILoggedInUserProvider loggedInUserProvider) {
    return new BadgesEarnedViewModel(loggedInUserProvider);
  }
}
