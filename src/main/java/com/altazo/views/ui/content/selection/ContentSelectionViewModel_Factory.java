/*
 * Builds ContentSelectionViewModel for Dagger from seven providers. The constructor stores them,
 * and get pulls one value from each and passes them in constructor order to newInstance, which
 * calls the view model's constructor. Nothing is cached, so every get call yields a new view
 * model, and whether its dependencies are shared depends on how each provider is bound. The two
 * create overloads accept either javax.inject or Dagger providers; the javax.inject ones are
 * adapted with Providers.asDaggerProvider.
 */
package com.altazo.views.ui.content.selection;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.app_common.repository.custom_list.CustomListRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ContentSelectionViewModel_Factory implements Factory<ContentSelectionViewModel> {
  /**
   * Each field keeps a provider rather than a value, so dependencies are resolved when get runs,
   * not when the factory is made.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<CustomListRepository> customListRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public ContentSelectionViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<CustomListRepository> customListRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // These assignments only store references and call no provider, so creating the factory
    // resolves nothing.
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.customListRepositoryProvider = customListRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public ContentSelectionViewModel get() {
    // Providers are called left to right in parameter order; if one throws, the later ones are
    // skipped, no view model is built and the exception reaches the caller.
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), customListRepositoryProvider.get(), activityRepositoryProvider.get(), contentRepositoryProvider.get(), gsonProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Overload for javax.inject.Provider arguments: each is adapted with Providers.asDaggerProvider
   * before reaching the constructor, so every stored field has Dagger's Provider type.
   */
  public static ContentSelectionViewModel_Factory create(javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<CustomListRepository> customListRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContentSelectionViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(customListRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * Overload for arguments that already are Dagger Providers; they are stored as given, with no
   * wrapping, and Java picks between the two overloads by the arguments' static types.
   */
  public static ContentSelectionViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<CustomListRepository> customListRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new ContentSelectionViewModel_Factory(loggedInUserProvider, stringResourceProvider, customListRepositoryProvider, activityRepositoryProvider, contentRepositoryProvider, gsonProvider, savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies and bypasses the providers; get
   * funnels through here, so it is the single construction path, and callers with ready values can
   * use it too.
   */
  public static ContentSelectionViewModel newInstance(
      ILoggedInUserProvider loggedInUserProvider, IStringResourceProvider stringResourceProvider,
      CustomListRepository customListRepository, ActivityRepository activityRepository,
      ContentRepository contentRepository, Gson gson, SavedStateHandle savedStateHandle) {
    return new ContentSelectionViewModel(loggedInUserProvider, stringResourceProvider, customListRepository, activityRepository, contentRepository, gson, savedStateHandle);
  }
}
