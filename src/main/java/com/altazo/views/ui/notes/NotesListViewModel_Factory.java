/*
 * Builds NotesListViewModel instances from four dependency providers held by the factory. The
 * constructor, or one of the two create overloads, stores the providers without calling them. Each
 * later call to get() pulls one value from every provider and hands the values to newInstance,
 * which calls the view model constructor in a fixed argument order. Whether dependencies are
 * shared between view models depends on how each provider is bound, not on this class.
 */
package com.altazo.views.ui.notes;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.note.NoteRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotesListViewModel_Factory implements Factory<NotesListViewModel> {
  private final Provider<NoteRepository> noteRepositoryProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the providers, so no repository, user provider, handle or Gson instance is
   * requested until get() runs.
   */
  public NotesListViewModel_Factory(Provider<NoteRepository> noteRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Gson> gsonProvider) {
    this.noteRepositoryProvider = noteRepositoryProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Each call returns a new view model. The providers are queried once per call, left to right, in
   * the order of the constructor parameters.
   */
  @Override
  public NotesListViewModel get() {
    return newInstance(noteRepositoryProvider.get(), loggedInUserProvider.get(), savedStateHandleProvider.get(), gsonProvider.get());
  }

  /**
   * Accepts plain javax.inject providers and wraps each with Providers.asDaggerProvider so that
   * the fields can hold the dagger provider type.
   */
  public static NotesListViewModel_Factory create(
      javax.inject.Provider<NoteRepository> noteRepositoryProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    return new NotesListViewModel_Factory(Providers.asDaggerProvider(noteRepositoryProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(gsonProvider));
  }

  /**
   * Chosen when the arguments are already dagger providers, which are stored as given with no
   * wrapping.
   */
  public static NotesListViewModel_Factory create(
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Gson> gsonProvider) {
    return new NotesListViewModel_Factory(noteRepositoryProvider, loggedInUserProvider, savedStateHandleProvider, gsonProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build the view model without a
   * factory instance.
   */
  public static NotesListViewModel newInstance(NoteRepository noteRepository,
      ILoggedInUserProvider loggedInUserProvider, SavedStateHandle savedStateHandle, Gson gson) {
    return new NotesListViewModel(noteRepository, loggedInUserProvider, savedStateHandle, gson);
  }
}
