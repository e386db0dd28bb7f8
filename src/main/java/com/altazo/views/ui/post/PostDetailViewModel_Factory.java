/*
 * Builds PostDetailViewModel instances for dependency injection from nine providers: string
 * resources, the logged-in user, content, the activity, comment, account and ad repositories, ad
 * info and the application. get() asks each provider for one value per call and passes all nine to
 * newInstance, which calls the constructor. One create overload adapts javax.inject providers with
 * Providers.asDaggerProvider, and the other takes Dagger providers as they are. Both reach the
 * same constructor, and the factory holds no state apart from these providers.
 */
package com.altazo.views.ui.post;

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

public final class PostDetailViewModel_Factory implements Factory<PostDetailViewModel> {
  /**
   * Each field is a provider rather than a resolved value, so every get() call fetches its
   * dependencies anew from these providers.
   */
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
   * Stores the nine providers without invoking them, so constructing the factory creates none of
   * the repositories or providers it refers to.
   */
  public PostDetailViewModel_Factory(Provider<IStringResourceProvider> stringResourceProvider,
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
  public PostDetailViewModel get() {
    // Invokes the nine providers left to right in constructor parameter order and returns a new
    // view model each time. For example, calling get() three times runs adRepositoryProvider.get()
    // three times and yields three separate PostDetailViewModel objects.
    return newInstance(stringResourceProvider.get(), loggedInUserProvider.get(), contentProvider.get(), activityRepositoryProvider.get(), commentRepositoryProvider.get(), accountRepositoryProvider.get(), adRepositoryProvider.get(), adInfoProvider.get(), applicationProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider, then delegates to the
   * constructor with the arguments in the same order.
   */
  public static PostDetailViewModel_Factory create(
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<IContentProvider> contentProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<CommentRepository> commentRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider,
      javax.inject.Provider<IAdInfoProvider> adInfoProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new PostDetailViewModel_Factory(Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(contentProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(commentRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider), Providers.asDaggerProvider(adInfoProvider), Providers.asDaggerProvider(applicationProvider));
  }

  /**
   * Accepts Dagger providers and forwards them unchanged to the constructor.
   */
  public static PostDetailViewModel_Factory create(
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<IContentProvider> contentProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider, Provider<IAdInfoProvider> adInfoProvider,
      Provider<Application> applicationProvider) {
    return new PostDetailViewModel_Factory(stringResourceProvider, loggedInUserProvider, contentProvider, activityRepositoryProvider, commentRepositoryProvider, accountRepositoryProvider, adRepositoryProvider, adInfoProvider, applicationProvider);
  }

  /**
   * Builds the view model from values already resolved. No checks happen here, so a null argument
   * reaches the PostDetailViewModel constructor unchanged.
   */
  public static PostDetailViewModel newInstance(IStringResourceProvider stringResourceProvider,
      ILoggedInUserProvider loggedInUserProvider, IContentProvider contentProvider,
      ActivityRepository activityRepository, CommentRepository commentRepository,
      AccountRepository accountRepository, AdRepository adRepository,
      IAdInfoProvider adInfoProvider, Application application) {
    return new PostDetailViewModel(stringResourceProvider, loggedInUserProvider, contentProvider, activityRepository, commentRepository, accountRepository, adRepository, adInfoProvider, application);
  }
}
