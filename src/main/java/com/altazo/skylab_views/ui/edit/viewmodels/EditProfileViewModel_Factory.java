/*
 * Builds EditProfileViewModel instances for Dagger from eight injected dependencies: several
 * repositories, a Gson instance, the Application and the logged-in user provider. The constructor
 * keeps the eight providers unresolved. get() pulls one value from each provider and forwards them
 * through newInstance, whose parameter order must match the view model's constructor. Two create
 * overloads build the factory, one adapting javax.inject providers and one taking Dagger providers
 * directly.
 */
package com.altazo.skylab_views.ui.edit.viewmodels;

import android.app.Application;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.ReadyPlayerMeRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.views.repository.image.ImageDownloadRepository;
import com.altazo.white_label.repository.ContentRepository;
import com.altazo.white_label.repository.WhiteLabelRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EditProfileViewModel_Factory implements Factory<EditProfileViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ReadyPlayerMeRepository> readyPlayerMeRepositoryProvider;

  private final Provider<ImageDownloadRepository> imageDownloadRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<WhiteLabelRepository> whiteLabelProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  /**
   * Only stores the providers, so building the factory triggers no repository or Gson
   * construction; all eight must be supplied in the listed order because get() reads them
   * positionally.
   */
  public EditProfileViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<ReadyPlayerMeRepository> readyPlayerMeRepositoryProvider,
      Provider<ImageDownloadRepository> imageDownloadRepositoryProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider,
      Provider<WhiteLabelRepository> whiteLabelProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.readyPlayerMeRepositoryProvider = readyPlayerMeRepositoryProvider;
    this.imageDownloadRepositoryProvider = imageDownloadRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.gsonProvider = gsonProvider;
    this.whiteLabelProvider = whiteLabelProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Every provider is called on each get(), so each call yields a new view model. Java evaluates
    // the arguments left to right, so if the image download provider throws, the Application,
    // Gson, white-label, content and user providers are never called.
    return newInstance(accountRepositoryProvider.get(), readyPlayerMeRepositoryProvider.get(), imageDownloadRepositoryProvider.get(), applicationProvider.get(), gsonProvider.get(), whiteLabelProvider.get(), contentRepositoryProvider.get(), loggedInUserProvider.get());
  }

  /**
   * Used when the caller holds javax.inject providers. Each is wrapped by
   * Providers.asDaggerProvider so the stored fields are all Dagger providers, whichever overload
   * built the factory.
   */
  public static EditProfileViewModel_Factory create(
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<ReadyPlayerMeRepository> readyPlayerMeRepositoryProvider,
      javax.inject.Provider<ImageDownloadRepository> imageDownloadRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Gson> gsonProvider,
      javax.inject.Provider<WhiteLabelRepository> whiteLabelProvider,
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new EditProfileViewModel_Factory(Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(readyPlayerMeRepositoryProvider), Providers.asDaggerProvider(imageDownloadRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(gsonProvider), Providers.asDaggerProvider(whiteLabelProvider), Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(loggedInUserProvider));
  }

  /**
   * Overload for arguments typed as Dagger providers; they are stored as given, with no wrapping.
   */
  public static EditProfileViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ReadyPlayerMeRepository> readyPlayerMeRepositoryProvider,
      Provider<ImageDownloadRepository> imageDownloadRepositoryProvider,
      Provider<Application> applicationProvider, Provider<Gson> gsonProvider,
      Provider<WhiteLabelRepository> whiteLabelProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider) {
    return new EditProfileViewModel_Factory(accountRepositoryProvider, readyPlayerMeRepositoryProvider, imageDownloadRepositoryProvider, applicationProvider, gsonProvider, whiteLabelProvider, contentRepositoryProvider, loggedInUserProvider);
  }

  /**
   * Builds the view model directly from supplied instances and skips the providers. get() routes
   * through here too, so both paths construct the view model the same way, and a change to the
   * view model's constructor only needs updating here and in get().
   */
  public static EditProfileViewModel newInstance(AccountRepository accountRepository,
      ReadyPlayerMeRepository readyPlayerMeRepository,
      ImageDownloadRepository imageDownloadRepository, Application application, Gson gson,
      WhiteLabelRepository whiteLabel, ContentRepository contentRepository,
      ILoggedInUserProvider loggedInUserProvider) {
    return new EditProfileViewModel(accountRepository, readyPlayerMeRepository, imageDownloadRepository, application, gson, whiteLabel, contentRepository, loggedInUserProvider);
  }
}
