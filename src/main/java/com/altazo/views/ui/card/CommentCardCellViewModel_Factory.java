/*
 * Builds CommentCardCellViewModel instances for dependency injection from seven providers, one per
 * constructor argument. The factory stores the providers and, on each get call, asks every one of
 * them for a value and passes the results to newInstance in constructor order. Of the two create
 * overloads, one takes javax.inject providers and adapts them first, and the other takes Dagger
 * providers as they are. newInstance lets a caller build the view model straight from ready values
 * without any providers.
 */
package com.altazo.views.ui.card;

import com.altazo.app_common.di.user.interfaces.ILoggedInUserProvider;
import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.ad.AdRepository;
import com.altazo.app_common.repository.audience.AudienceRepository;
import com.altazo.app_common.repository.comment.CommentRepository;
import com.altazo.app_common.repository.user.AccountRepository;
import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommentCardCellViewModel_Factory implements Factory<CommentCardCellViewModel> {
  /**
   * Each provider field is read only inside get, so dependencies are resolved when a view model is
   * built, not when the factory is built.
   */
  private final Provider<ILoggedInUserProvider> loggedInUserProvider;

  private final Provider<AudienceRepository> audienceRepositoryProvider;

  private final Provider<IStringResourceProvider> stringResourceProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AdRepository> adRepositoryProvider;

  /**
   * Only stores the providers; none of them is called here, so a provider that cannot yet supply a
   * value does no harm until get runs.
   */
  public CommentCardCellViewModel_Factory(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider) {
    this.loggedInUserProvider = loggedInUserProvider;
    this.audienceRepositoryProvider = audienceRepositoryProvider;
    this.stringResourceProvider = stringResourceProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.adRepositoryProvider = adRepositoryProvider;
  }

  /**
   * Each call builds a new view model. Whether the seven dependencies are shared between calls
   * depends on how each provider is scoped, which this class does not decide. The order of the
   * provider calls must match the parameter order of newInstance.
   */
  @Override
  public CommentCardCellViewModel get() {
    return newInstance(loggedInUserProvider.get(), audienceRepositoryProvider.get(), stringResourceProvider.get(), activityRepositoryProvider.get(), commentRepositoryProvider.get(), accountRepositoryProvider.get(), adRepositoryProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider so it fits the
   * dagger.internal.Provider fields, then builds the factory.
   */
  public static CommentCardCellViewModel_Factory create(
      javax.inject.Provider<ILoggedInUserProvider> loggedInUserProvider,
      javax.inject.Provider<AudienceRepository> audienceRepositoryProvider,
      javax.inject.Provider<IStringResourceProvider> stringResourceProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<CommentRepository> commentRepositoryProvider,
      javax.inject.Provider<AccountRepository> accountRepositoryProvider,
      javax.inject.Provider<AdRepository> adRepositoryProvider) {
    return new CommentCardCellViewModel_Factory(Providers.asDaggerProvider(loggedInUserProvider), Providers.asDaggerProvider(audienceRepositoryProvider), Providers.asDaggerProvider(stringResourceProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(commentRepositoryProvider), Providers.asDaggerProvider(accountRepositoryProvider), Providers.asDaggerProvider(adRepositoryProvider));
  }

  /**
   * Passes the Dagger providers through unchanged.
   */
  public static CommentCardCellViewModel_Factory create(
      Provider<ILoggedInUserProvider> loggedInUserProvider,
      Provider<AudienceRepository> audienceRepositoryProvider,
      Provider<IStringResourceProvider> stringResourceProvider,
      Provider<ActivityRepository> activityRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AdRepository> adRepositoryProvider) {
    return new CommentCardCellViewModel_Factory(loggedInUserProvider, audienceRepositoryProvider, stringResourceProvider, activityRepositoryProvider, commentRepositoryProvider, accountRepositoryProvider, adRepositoryProvider);
  }

  /**
   * Calls the view model constructor directly with the same argument order, and forwards every
   * value unchanged, including null.
   */
  public static CommentCardCellViewModel newInstance(ILoggedInUserProvider loggedInUserProvider,
      AudienceRepository audienceRepository, IStringResourceProvider stringResourceProvider,
      ActivityRepository activityRepository, CommentRepository commentRepository,
      AccountRepository accountRepository, AdRepository adRepository) {
    return new CommentCardCellViewModel(loggedInUserProvider, audienceRepository, stringResourceProvider, activityRepository, commentRepository, accountRepository, adRepository);
  }
}
