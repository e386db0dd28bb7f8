/*
 * Builds ContentInterestsViewModel instances for Dagger. The constructor stores five providers.
 * get() pulls one value from each and hands them to newInstance, which calls the ViewModel
 * constructor. The two static create overloads build the factory from either javax.inject or
 * Dagger providers, wrapping the former so both routes end in the same fields. No state is shared
 * beyond the stored providers, and nothing is resolved until get() runs.
 */
package com.altazo.views.ui.interests;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider;
import com.altazo.views.di.implementations.category_list_provider.CustomListCategoryProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ContentInterestsViewModel_Factory implements Factory<ContentInterestsViewModel> {
  /**
   * Each provider field is read only inside get(), and whether it yields a fresh or a shared
   * object is up to the provider itself.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IIdentityTagsProvider> defaultTagsProvider;

  private final Provider<CustomListCategoryProvider> customListCategoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ContentInterestsViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IIdentityTagsProvider> defaultTagsProvider,
      Provider<CustomListCategoryProvider> customListCategoryProvider, Provider<Gson> gsonProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.defaultTagsProvider = defaultTagsProvider;
    this.customListCategoryProvider = customListCategoryProvider;
    this.gsonProvider = gsonProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ContentInterestsViewModel get() {
    // Resolves all five dependencies on every call, in the order the ViewModel constructor
    // expects, so each get() returns a new ViewModel.
    return newInstance(loggedInUserProvider.get(), defaultTagsProvider.get(), customListCategoryProvider.get(), gsonProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Adapts each javax.inject.Provider with Providers.asDaggerProvider, so callers holding the
   * standard interface can still build this factory.
   */
  public static ContentInterestsViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IIdentityTagsProvider> defaultTagsProvider,
      javax.inject.Provider<CustomListCategoryProvider> customListCategoryProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContentInterestsViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(defaultTagsProvider), Providers.asDaggerProvider(customListCategoryProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static ContentInterestsViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IIdentityTagsProvider> defaultTagsProvider,
      Provider<CustomListCategoryProvider> customListCategoryProvider, Provider<Gson> gsonProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContentInterestsViewModel_Factory(loggedInUserProvider, defaultTagsProvider, customListCategoryProvider, gsonProvider, savedStateHandleProvider);
  }

  /**
   * Plain construction path that bypasses the providers, for when the caller already has all five
   * dependencies in hand.
   */
  public static ContentInterestsViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IIdentityTagsProvider defaultTagsProvider,
      CustomListCategoryProvider customListCategoryProvider, Gson gson,
      SavedStateHandle savedStateHandle) {
    return new ContentInterestsViewModel(loggedInUserProvider, defaultTagsProvider, customListCategoryProvider, gson, savedStateHandle);
  }
}
