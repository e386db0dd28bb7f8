/*
 * Creates NoteManagementViewModel objects for Dagger. The constructor only stores eight providers.
 * Each get() call then takes one value from every provider and hands them to newInstance, which
 * calls the view model constructor. The two create overloads differ only in the provider type they
 * accept. Nothing is cached here, so every get() call asks all eight providers again and returns a
 * new view model.
 */
package com.altazo.skylab_views.ui.note;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.application.ApplicationRepository;
import com.altazo.app_common.repository.note.NoteRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.common.compose.di.tag.interfaces.IIdentityTagsProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NoteManagementViewModel_Factory implements Factory<NoteManagementViewModel> {
  /**
   * Each field holds a provider rather than a value. Whether two view models share the same
   * repository or user provider therefore depends on how each provider is scoped, not on this
   * class.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<IIdentityTagsProvider> tagsProvider;

  private final Provider<NoteRepository> noteRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<ApplicationRepository> applicationRepositoryProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory creates no
   * dependencies. The parameter order matches the argument order that get() uses for newInstance.
   */
  public NoteManagementViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> tagsProvider,
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.tagsProvider = tagsProvider;
    this.noteRepositoryProvider = noteRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoteManagementViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in this order. If one
    // throws, the later providers are never called and no view model is built.
    return newInstance(loggedInUserProvider.get(), stringResourceProvider.get(), tagsProvider.get(), noteRepositoryProvider.get(), accountRepositoryProvider.get(), applicationRepositoryProvider.get(), savedStateHandleProvider.get(), applicationProvider.get());
  }

  /**
   * For callers that hold javax.inject providers. Each of the eight is wrapped by
   * Providers.asDaggerProvider so it fits the dagger.internal.Provider fields.
   */
  public static NoteManagementViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<IIdentityTagsProvider> tagsProvider,
      javax.inject.Provider<NoteRepository> noteRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<ApplicationRepository> applicationRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new NoteManagementViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider),
        Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(tagsProvider), Providers.asDaggerProvider(noteRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(applicationRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * For callers that already hold dagger providers. They pass through unchanged, with no wrapping.
   */
  public static NoteManagementViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<IIdentityTagsProvider> tagsProvider,
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<ApplicationRepository> applicationRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new NoteManagementViewModel_Factory(loggedInUserProvider, stringResourceProvider, tagsProvider, noteRepositoryProvider, accountRepositoryProvider, applicationRepositoryProvider, savedStateHandleProvider, applicationProvider);
  }

  /**
   * Builds the view model straight from ready values, with no providers involved. The eight
   * arguments must follow the NoteManagementViewModel constructor order, since they are forwarded
   * positionally.
   */
  public static NoteManagementViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IStringResourceProvider stringResourceProvider, IIdentityTagsProvider tagsProvider,
      NoteRepository noteRepository, AccountRepository accountRepository,
      ApplicationRepository applicationRepository, SavedStateHandle savedStateHandle,
      Application application) {
    return new NoteManagementViewModel(loggedInUserProvider, stringResourceProvider, tagsProvider, noteRepository, accountRepository, applicationRepository, savedStateHandle, application);
  }
}
