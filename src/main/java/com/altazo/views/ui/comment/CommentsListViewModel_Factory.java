/*
 * Builds CommentsListViewModel for dependency injection from ten dependencies, each supplied by
 * its own provider. Either create overload, or the constructor, only stores the providers and
 * calls none of them. get() is the step that resolves every provider and hands the ten values to
 * newInstance, the single place that calls the view model constructor. newInstance can also be
 * called directly with ready-made dependencies, skipping the providers. The class has no mutable
 * state after construction, so one instance can be shared and get() called any number of times.
 */
package com.altazo.views.ui.comment;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.audience.AudienceRepository;
import com.altazo.app_common.repository.comment.CommentRepository;
import com.altazo.app_common.repository.connection.ConnectionRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.views.ui.content_detail.interfaces.IContentProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentsListViewModel_Factory implements Factory<CommentsListViewModel> {
  // Each provider field is final and written once in the constructor. Field order does not matter
  // to behaviour; only the argument order used in get() has to match newInstance.
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IContentProvider> contentProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  private final Provider<AudienceRepository> audienceRepositoryProvider;

  // Resolved only inside get(), like the other nine, so each view model receives whatever
  // SavedStateHandle this provider returns at the moment it is built.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Stores the providers without calling them and without null checks. A null provider is not
  // caught here and only shows up later, as a NullPointerException inside get().
  public CommentsListViewModel_Factory(Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IContentProvider> contentProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<Application> applicationProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.contentProvider = contentProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.connectionRepositoryProvider = connectionRepositoryProvider;
    this.audienceRepositoryProvider = audienceRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  // Java evaluates the ten arguments left to right, so loggedInUserProvider is resolved first and
  // savedStateHandleProvider last. If, for example, the third provider throws, the first two have
  // already been resolved, the other seven are never called and no view model is created.
  @Override
  public CommentsListViewModel get() {
    return newInstance(loggedInUserProvider.get(), contentProvider.get(), commentRepositoryProvider.get(), activityRepositoryProvider.get(), accountRepositoryProvider.get(), adRepositoryProvider.get(), applicationProvider.get(), connectionRepositoryProvider.get(), audienceRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  // Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider, keeping the
  // constructor's order, so the fields hold one provider type whichever overload is used.
  public static CommentsListViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IContentProvider> contentProvider,
      javax.inject.Provider<CommentRepository> commentRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<ConnectionRepository> connectionRepositoryProvider,
      javax.inject.Provider<AudienceRepository> audienceRepositoryProvider,
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CommentsListViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(contentProvider), Providers.asDaggerProvider(commentRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(connectionRepositoryProvider), Providers.asDaggerProvider(audienceRepositoryProvider), Providers.asDaggerProvider(savedStateHandleProvider));
  }

  // Overload for callers that already hold Dagger providers; nothing needs wrapping, so it behaves
  // exactly like calling the constructor.
  public static CommentsListViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IContentProvider> contentProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<Application> applicationProvider,
      Provider<ConnectionRepository> connectionRepositoryProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new CommentsListViewModel_Factory(loggedInUserProvider, contentProvider, commentRepositoryProvider, activityRepositoryProvider, accountRepositoryProvider, adRepositoryProvider, applicationProvider, connectionRepositoryProvider, audienceRepositoryProvider, savedStateHandleProvider);
  }

  // Every view model built by this factory passes through here, because get() calls it. A change
  // to the CommentsListViewModel constructor needs matching edits here, in get(), in the
  // constructor and in both create overloads.
  public static CommentsListViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      IContentProvider contentProvider, CommentRepository commentRepository,
      ActivityRepository activityRepository, AccountRepository accountRepository,
      AdRepository adRepository, Application application,
      ConnectionRepository connectionRepository, AudienceRepository audienceRepository,
      SavedStateHandle savedStateHandle) {
    return new CommentsListViewModel(loggedInUserProvider, contentProvider, commentRepository, activityRepository, accountRepository, adRepository, application, connectionRepository, audienceRepository, savedStateHandle);
  }
}
