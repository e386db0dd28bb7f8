/*
 * Builds CommentsListViewModel instances from eight providers, one per constructor dependency. The
 * providers are stored when the factory is built, and each get call resolves all eight in
 * constructor order and passes the results to newInstance. The create overloads accept either
 * javax.inject providers, which are wrapped, or Dagger providers, which are stored as given. The
 * providers are the only state, so each get call returns a new view model.
 */
package com.altazo.skylab_views.ui.comment;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.comment.CommentRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.views.ui.content_detail.interfaces.IContentProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommentsListViewModel_Factory implements Factory<CommentsListViewModel> {
  /**
   * Fields hold providers rather than values, so no repository or content source is touched until
   * get runs.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  /**
   * Supplies the constructor's second argument, the content source interface.
   */
  private final Provider<IContentProvider> contentProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Resolved last in get, matching the saved state handle's final place in the constructor.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Keeps each provider exactly as passed, with no null check; a null provider fails only when get
   * calls it.
   */
  public CommentsListViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IContentProvider> contentProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.contentProvider = contentProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public CommentsListViewModel get() {
    // Calls the providers left to right, so a provider that throws stops the later ones from being
    // called and no view model is created. The argument order must stay in step with newInstance
    // and the constructor.
    return newInstance(loggedInUserProvider.get(), contentProvider.get(), commentRepositoryProvider.get(), activityRepositoryProvider.get(), accountRepositoryProvider.get(), adRepositoryProvider.get(), applicationProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * For javax.inject providers: each is wrapped by Providers.asDaggerProvider to fit the
   * constructor's Dagger provider type.
   */
  public static CommentsListViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IContentProvider> contentProvider,
      javax.inject.Provider<CommentRepository> commentRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CommentsListViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(contentProvider), Providers.asDaggerProvider(commentRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  /**
   * For providers already of the Dagger type, which are stored unwrapped.
   */
  public static CommentsListViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IContentProvider> contentProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CommentsListViewModel_Factory(loggedInUserProvider, contentProvider, commentRepositoryProvider, activityRepositoryProvider, accountRepositoryProvider, adRepositoryProvider, applicationProvider, savedStateHandleProvider);
  }

  /**
   * Creates the view model from dependencies that are already resolved; get routes through here,
   * so there is one construction site.
   */
  public static CommentsListViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IContentProvider contentProvider, CommentRepository commentRepository,
      ActivityRepository activityRepository, AccountRepository accountRepository,
      AdRepository adRepository, Application application, SavedStateHandle savedStateHandle) {
    return new CommentsListViewModel(loggedInUserProvider, contentProvider, commentRepository, activityRepository, accountRepository, adRepository, application, savedStateHandle);
  }
}
