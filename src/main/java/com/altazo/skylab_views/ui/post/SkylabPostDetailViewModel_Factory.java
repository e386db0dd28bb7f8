/*
 * Produces SkylabPostDetailViewModel instances for injection from nine dependency providers.
 * create stores the providers, wrapping javax.inject ones first. get resolves every provider and
 * passes the values to newInstance, which calls the constructor. Argument order is the same at
 * every step and must match the view-model constructor.
 */
package com.altazo.skylab_views.ui.post;

import android.app.Application;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.comment.CommentRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.ui.ad.interfaces.IAdInfoProvider;
import com.altazo.app_common.ui.utility.IStringResourceProvider;
import com.altazo.views.ui.content_detail.interfaces.IContentProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds only final provider fields set in the constructor, so one factory can serve any number of
 * get calls, each yielding a distinct view model object.
 */
public final class SkylabPostDetailViewModel_Factory implements Factory<SkylabPostDetailViewModel> {
  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<IContentProvider> contentProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  private final Provider<IAdInfoProvider> adInfoProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Saves the providers without invoking them. A null provider is not rejected here and would only
   * fail inside get.
   */
  public SkylabPostDetailViewModel_Factory(Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IContentProvider> contentProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<IAdInfoProvider> adInfoProvider,
      Provider<Application> applicationProvider) {
    this.stringResourceProvider = stringResourceProvider;
    this.loggedInUserProvider = loggedInUserProvider;
    this.contentProvider = contentProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
    this.adInfoProvider = adInfoProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SkylabPostDetailViewModel get() {
    // Arguments are evaluated left to right, so stringResourceProvider is queried first and
    // applicationProvider last. An exception from any provider stops the remaining lookups and no
    // view model is returned.
    return newInstance(stringResourceProvider.get(), loggedInUserProvider.get(), contentProvider.get(), activityRepositoryProvider.get(), commentRepositoryProvider.get(), accountRepositoryProvider.get(), adRepositoryProvider.get(), adInfoProvider.get(), applicationProvider.get());
  }

  /**
   * Adapts each javax.inject.Provider with Providers.asDaggerProvider before constructing the
   * factory, so the stored fields are always of the dagger.internal.Provider type.
   */
  public static SkylabPostDetailViewModel_Factory create(
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IContentProvider> contentProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<CommentRepository> commentRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<IAdInfoProvider> adInfoProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new SkylabPostDetailViewModel_Factory(Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(contentProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(commentRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(adInfoProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * Takes dagger.internal.Provider values as they are and passes them straight to the constructor
   * without wrapping.
   */
  public static SkylabPostDetailViewModel_Factory create(
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IContentProvider> contentProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<IAdInfoProvider> adInfoProvider,
      Provider<Application> applicationProvider) {
    return new SkylabPostDetailViewModel_Factory(stringResourceProvider, loggedInUserProvider, contentProvider, activityRepositoryProvider, commentRepositoryProvider, accountRepositoryProvider, adRepositoryProvider, adInfoProvider, applicationProvider);
  }

  /**
   * Constructs the view model from already resolved values with no provider involved, and get
   * delegates here. Every value, null included, reaches the constructor unchanged and in the same
   * order.
   */
  public static SkylabPostDetailViewModel newInstance(IStringResourceProvider stringResourceProvider,
      ILoggedInUserProvider loggedInUserProvider, IContentProvider contentProvider,
      ActivityRepository activityRepository, CommentRepository commentRepository,
      AccountRepository accountRepository, AdRepository adRepository, IAdInfoProvider adInfoProvider,
      Application application) {
    return new SkylabPostDetailViewModel(stringResourceProvider, loggedInUserProvider, contentProvider, activityRepository, commentRepository, accountRepository, adRepository, adInfoProvider, application);
  }
}
