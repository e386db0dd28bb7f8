/*
 * Supplies CommentSource instances to Dagger. It holds providers for the comment repository,
 * activity repository and account id, and on each get() it reads all three and constructs a new
 * source through newInstance. The create overloads accept javax.inject or Dagger providers.
 */
package com.altazo.app_common.paging.comment;

import com.altazo.app_common.repository.activity.ActivityRepository;
import com.altazo.app_common.repository.comment.CommentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommentSource_Factory implements Factory<CommentSource> {
  private final Provider<CommentRepository> commentRepositoryProvider;

  private final Provider<ActivityRepository> activityRepositoryProvider;

  /**
   * The id is provided boxed as Long and unboxed to long in newInstance, so a null from this
   * provider throws a NullPointerException in get().
   */
  private final Provider<Long> accountIdProvider;

  public CommentSource_Factory(Provider<CommentRepository> commentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider, Provider<Long> accountIdProvider) {
    this.commentRepositoryProvider = commentRepositoryProvider;
    this.activityRepositoryProvider = activityRepositoryProvider;
    this.accountIdProvider = accountIdProvider;
  }

  @Override
  public CommentSource get() {
    return newInstance(commentRepositoryProvider.get(), activityRepositoryProvider.get(), accountIdProvider.get());
  }

  public static CommentSource_Factory create(
      javax.inject.Provider<CommentRepository> commentRepositoryProvider,
      javax.inject.Provider<ActivityRepository> activityRepositoryProvider,
      javax.inject.Provider<Long> accountIdProvider) {
    // Each javax.inject provider is wrapped with Providers.asDaggerProvider before it is stored.
    return new CommentSource_Factory(Providers.asDaggerProvider(commentRepositoryProvider), Providers.asDaggerProvider(activityRepositoryProvider), Providers.asDaggerProvider(accountIdProvider));
  }

  public static CommentSource_Factory create(
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<ActivityRepository> activityRepositoryProvider, Provider<Long> accountIdProvider) {
    return new CommentSource_Factory(commentRepositoryProvider, activityRepositoryProvider, accountIdProvider);
  }

  /**
   * Callers that already hold all three values can build a CommentSource here without any
   * providers.
   */
  public static CommentSource newInstance(CommentRepository commentRepository,
      ActivityRepository activityRepository, long accountId) {
    return new CommentSource(commentRepository, activityRepository, accountId);
  }
}
