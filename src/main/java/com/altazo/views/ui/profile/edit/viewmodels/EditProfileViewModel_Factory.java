/*
 * Builds EditProfileViewModel instances for Dagger from five dependencies, among them a Gson
 * instance and the Application. get() resolves each stored provider in argument order and passes
 * the results to newInstance, which calls the constructor, so each call creates a new view model.
 * The two create overloads differ only in whether javax.inject providers are first wrapped with
 * Providers.asDaggerProvider.
 */
package com.altazo.views.ui.profile.edit.viewmodels;

import android.app.Application;

import com.google.gson.Gson;
import com.altazo.app_common.repository.ReadyPlayerMeRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.views.repository.image.ImageDownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ReadyPlayerMeRepository> readyPlayerMeRepositoryProvider;

  private final Provider<ImageDownloadRepository> imageDownloadRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Stores the providers without checks. Resolution waits until get(), so a failing or null
   * provider shows up only when a view model is created.
   */
  public EditProfileViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<ReadyPlayerMeRepository> readyPlayerMeRepositoryProvider,
      Provider<ImageDownloadRepository> imageDownloadRepositoryProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.readyPlayerMeRepositoryProvider = readyPlayerMeRepositoryProvider;
    this.imageDownloadRepositoryProvider = imageDownloadRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Arguments evaluate left to right, from the account repository to Gson. An exception from one
    // provider stops the rest from being queried.
    return newInstance(accountRepositoryProvider.get(), readyPlayerMeRepositoryProvider.get(), imageDownloadRepositoryProvider.get(), applicationProvider.get(), gsonProvider.get());
  }

  /**
   * Wrapping happens once here, so later get() calls use the adapted providers directly.
   */
  public static EditProfileViewModel_Factory create(
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<ReadyPlayerMeRepository> readyPlayerMeRepositoryProvider,
      javax.inject.Provider<ImageDownloadRepository> imageDownloadRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new EditProfileViewModel_Factory(Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(readyPlayerMeRepositoryProvider), Providers.asDaggerProvider(imageDownloadRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(gsonProvider));
  }

  /**
   * Passes Dagger providers through to the constructor unchanged.
   */
  public static EditProfileViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ReadyPlayerMeRepository> readyPlayerMeRepositoryProvider,
      Provider<ImageDownloadRepository> imageDownloadRepositoryProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider) {
    return new EditProfileViewModel_Factory(accountRepositoryProvider, readyPlayerMeRepositoryProvider, imageDownloadRepositoryProvider, applicationProvider, gsonProvider);
  }

  /**
   * Keep this parameter order in step with the EditProfileViewModel constructor, with get(), and
   * with both create overloads.
   */
  public static EditProfileViewModel newInstance(AccountRepository accountRepository,
      ReadyPlayerMeRepository readyPlayerMeRepository,
      ImageDownloadRepository imageDownloadRepository, Application application, Gson gson) {
    return new EditProfileViewModel(accountRepository, readyPlayerMeRepository, imageDownloadRepository, application, gson);
  }
}
