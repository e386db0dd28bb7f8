/*
 * Builds InterestsFilterViewModel instances for Dagger. The factory keeps three providers, and
 * each get() call takes one value from every provider and passes them to newInstance in
 * constructor order. The static create overloads accept either javax.inject or Dagger providers.
 * newInstance gives a direct path for callers that already hold the three dependencies.
 */
package com.altazo.views.ui.filter.interests;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InterestsFilterViewModel_Factory implements Factory<InterestsFilterViewModel> {
  /**
   * Stored as given and asked again on every get() call, so whether the same user provider comes
   * back each time depends on how it is bound.
   */
  private final Provider<ILoggedInUserProvider> logInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<IIdentityTagsProvider> defaultTagsProvider;

  public InterestsFilterViewModel_Factory(
      Provider<ILoggedInUserProvider> logInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> defaultTagsProvider) {
    this.logInUserProvider = logInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.defaultTagsProvider = defaultTagsProvider;
  }

  @Override
  public InterestsFilterViewModel get() {
    // Providers are read in the order user, string resources, tags; if one of them throws,
    // construction stops before the view model exists.
    return newInstance(logInUserProvider.get(), stringResourceProvider.get(), defaultTagsProvider.get());
  }

  public static InterestsFilterViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> logInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<IIdentityTagsProvider> defaultTagsProvider) {
    // Wraps each javax.inject.Provider with Providers.asDaggerProvider so both overloads end in
    // the same constructor.
    return new InterestsFilterViewModel_Factory(Providers.asDaggerProvider(logInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(defaultTagsProvider));
  }

  public static InterestsFilterViewModel_Factory create(
      Provider<ILoggedInUserProvider> logInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> defaultTagsProvider) {
    return new InterestsFilterViewModel_Factory(logInUserProvider, stringResourceProvider, defaultTagsProvider);
  }

  public static InterestsFilterViewModel newInstance(ILoggedInUserProvider logInUserProvider,
      IStringResourceProvider stringResourceProvider, IIdentityTagsProvider defaultTagsProvider) {
    return new InterestsFilterViewModel(logInUserProvider, stringResourceProvider, defaultTagsProvider);
  }
}
