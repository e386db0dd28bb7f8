/*
 * Creates UpgradeYourAccountViewModel instances for Dagger from a single logged-in-user provider.
 * get() resolves that provider on every call and hands the result to newInstance, so each call
 * yields a new view model. The create overload for javax.inject wraps its argument with
 * Providers.asDaggerProvider before storing it.
 */
package com.altazo.views.ui.upgradeaccount;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpgradeYourAccountViewModel_Factory implements Factory<UpgradeYourAccountViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  public UpgradeYourAccountViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
  }

  @Override
  public UpgradeYourAccountViewModel get() {
    // The provider is resolved per call, so the view model gets whatever instance the provider's
    // scope returns.
    return newInstance(loggedInUserProvider.get());
  }

  public static UpgradeYourAccountViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new UpgradeYourAccountViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider));
  }

  public static UpgradeYourAccountViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new UpgradeYourAccountViewModel_Factory(loggedInUserProvider);
  }

  /**
   * Builds the view model directly when the user provider is already available.
   */
  public static UpgradeYourAccountViewModel newInstance(ILoggedInUserProvider loggedInUserProvider) {
    return new UpgradeYourAccountViewModel(loggedInUserProvider);
  }
}
