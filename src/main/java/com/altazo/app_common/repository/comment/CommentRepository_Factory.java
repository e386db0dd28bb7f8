/*
 * Wraps a single CommentClient provider so that Dagger can build CommentRepository objects. get()
 * reads the provider and passes the client to newInstance, which calls the repository constructor.
 */
package com.altazo.app_common.repository.comment;

import com.altazo.app_common.network.CommentClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CommentRepository_Factory implements Factory<CommentRepository> {
  private final Provider<CommentClient> commentClientProvider;

  public CommentRepository_Factory(Provider<CommentClient> commentClientProvider) {
    this.commentClientProvider = commentClientProvider;
  }

  /**
   * The provider is consulted on every call, so each call returns a new CommentRepository. A null
   * provider shows up here as a NullPointerException.
   */
  @Override
  public CommentRepository get() {
    return newInstance(commentClientProvider.get());
  }

  public static CommentRepository_Factory create(
      javax.inject.Provider<CommentClient> commentClientProvider) {
    return new CommentRepository_Factory(Providers.asDaggerProvider(commentClientProvider));
  }

  public static CommentRepository_Factory create(Provider<CommentClient> commentClientProvider) {
    return new CommentRepository_Factory(commentClientProvider);
  }

  public static CommentRepository newInstance(CommentClient commentClient) {
    return new CommentRepository(commentClient);
  }
}
