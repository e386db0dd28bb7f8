/*
 * Supplies MemberSource objects by pulling a ConnectionRepository from the stored provider and
 * handing it to the MemberSource constructor, yielding a new instance on every get(). create
 * accepts a javax.inject provider, which is wrapped through Providers.asDaggerProvider, or a
 * Dagger provider used as is. newInstance skips providers entirely and takes the repository
 * directly.
 */
package com.altazo.app_common.paging.member;

import com.altazo.app_common.repository.connection.ConnectionRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MemberSource_Factory implements Factory<MemberSource> {
  private final Provider<ConnectionRepository> connectionRepositoryProvider;

  public MemberSource_Factory(Provider<ConnectionRepository> connectionRepositoryProvider) {
    this.connectionRepositoryProvider = connectionRepositoryProvider;
  }

  @Override
  public MemberSource get() {
    // The repository is fetched anew per call, so sharing across MemberSource instances follows
    // that provider's scoping.
    return newInstance(connectionRepositoryProvider.get());
  }

  public static MemberSource_Factory create(
      javax.inject.Provider<ConnectionRepository> connectionRepositoryProvider) {
    return new MemberSource_Factory(Providers.asDaggerProvider(connectionRepositoryProvider));
  }

  public static MemberSource_Factory create(
      Provider<ConnectionRepository> connectionRepositoryProvider) {
    return new MemberSource_Factory(connectionRepositoryProvider);
  }

  public static MemberSource newInstance(ConnectionRepository connectionRepository) {
    return new MemberSource(connectionRepository);
  }
}
