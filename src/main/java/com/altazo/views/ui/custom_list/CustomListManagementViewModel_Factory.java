/*
 * Builds CustomListManagementViewModel instances from seven stored providers: the logged-in user
 * provider, the Application, the custom list, activity and application repositories, a
 * CustomListCategoryProvider, and a SavedStateHandle. The constructor only saves the providers.
 * Each get call reads all seven and passes the values to newInstance in one fixed order that
 * matches the view model constructor. The create overloads accept either javax.inject or Dagger
 * providers; the javax.inject form wraps each one first.
 */
package com.altazo.views.ui.custom_list;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.custom_list.CustomListRepository;
import com.altazo.views.di.implementations.category_list_provider.CustomListCategoryProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomListManagementViewModel_Factory implements Factory<CustomListManagementViewModel> {
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<CustomListRepository> customListRepositoryProvider;

  // This field has the name tagsProvider but the type CustomListCategoryProvider, and its value
  // goes into the fourth constructor slot of the view model.
  private final Provider<CustomListCategoryProvider> tagsProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  // Like the other six fields, this provider is read on every get call, so each new view model
  // receives the handle the provider returns at that time rather than one captured when the
  // factory was built.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // All seven provider types are distinct, so passing arguments in the wrong order fails to
  // compile instead of wiring the wrong dependency.
  public CustomListManagementViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider,
      Provider<CustomListRepository> customListRepositoryProvider,
      Provider<CustomListCategoryProvider> tagsProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.applicationProvider = applicationProvider;
    this.customListRepositoryProvider = customListRepositoryProvider;
    this.tagsProvider = tagsProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CustomListManagementViewModel get() {
    // The arguments are evaluated left to right, from the user provider through the saved state
    // handle. If any provider throws, the later providers are never queried and no view model is
    // returned.
    return newInstance(loggedInUserProvider.get(), applicationProvider.get(), customListRepositoryProvider.get(), tagsProvider.get(), activityRepositoryProvider.get(), applicationRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  public static CustomListManagementViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<CustomListRepository> customListRepositoryProvider,
      javax.inject.Provider<CustomListCategoryProvider> tagsProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    // Each of the seven asDaggerProvider calls adapts one javax.inject provider, in constructor
    // order, so the stored fields keep only the Dagger Provider type.
    return new CustomListManagementViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(customListRepositoryProvider), Providers.asDaggerProvider(tagsProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static CustomListManagementViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<Application> applicationProvider,
      Provider<CustomListRepository> customListRepositoryProvider,
      Provider<CustomListCategoryProvider> tagsProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CustomListManagementViewModel_Factory(loggedInUserProvider, applicationProvider, customListRepositoryProvider, tagsProvider, activityRepositoryProvider, applicationRepositoryProvider, savedStateHandleProvider);
  }

  public static CustomListManagementViewModel newInstance(
      ILoggedInUserProvider loggedInUserProvider, Application application,
      CustomListRepository customListRepository, CustomListCategoryProvider tagsProvider,
      ActivityRepository activityRepository, ApplicationRepository applicationRepository,
      SavedStateHandle savedStateHandle) {
    // This method is static, so a caller that already holds all seven dependencies can build the
    // view model directly without any providers.
    return new CustomListManagementViewModel(loggedInUserProvider, application, customListRepository, tagsProvider, activityRepository, applicationRepository, savedStateHandle);
  }
}
