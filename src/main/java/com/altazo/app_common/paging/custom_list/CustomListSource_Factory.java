/*
 * Dagger factory for CustomListSource, whose only dependency is a CustomListRepository. get()
 * reads the repository provider on every call and passes it to newInstance, so each call builds a
 * new source. The javax.inject create overload adapts its argument with
 * Providers.asDaggerProvider, while the Dagger-typed overload stores it unchanged.
 */
package com.altazo.app_common.paging.custom_list;

import com.altazo.app_common.repository.custom_list.CustomListRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CustomListSource_Factory implements Factory<CustomListSource> {
  private final Provider<CustomListRepository> customListRepositoryProvider;

  public CustomListSource_Factory(Provider<CustomListRepository> customListRepositoryProvider) {
    this.customListRepositoryProvider = customListRepositoryProvider;
  }

  @Override
  public CustomListSource get() {
    return newInstance(customListRepositoryProvider.get());
  }

  public static CustomListSource_Factory create(
      javax.inject.Provider<CustomListRepository> customListRepositoryProvider) {
    return new CustomListSource_Factory(Providers.asDaggerProvider(customListRepositoryProvider));
  }

  public static CustomListSource_Factory create(
      Provider<CustomListRepository> customListRepositoryProvider) {
    return new CustomListSource_Factory(customListRepositoryProvider);
  }

  /**
   * Builds a source from an already resolved repository without going through a provider.
   */
  public static CustomListSource newInstance(CustomListRepository customListRepository) {
    return new CustomListSource(customListRepository);
  }
}
