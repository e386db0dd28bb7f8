/*
 * Supplies DefaultPersonalCustomListRepository objects to Dagger, built from a
 * CustomListRepository and a Gson instance. get() fetches both from their providers and passes
 * them to newInstance, which constructs a new repository on every call.
 */
package com.altazo.app_common.repository.custom_list.personal;

import com.google.gson.Gson;
import com.altazo.app_common.repository.custom_list.CustomListRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultPersonalCustomListRepository_Factory implements Factory<DefaultPersonalCustomListRepository> {
  private final Provider<CustomListRepository> customListRepositoryProvider;

  // Gson is requested from its provider again on each get(). This factory does not decide whether
  // the same Gson object is reused.
  private final Provider<Gson> gsonProvider;

  public DefaultPersonalCustomListRepository_Factory(
      Provider<CustomListRepository> customListRepositoryProvider, Provider<Gson> gsonProvider) {
    this.customListRepositoryProvider = customListRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public DefaultPersonalCustomListRepository get() {
    return newInstance(customListRepositoryProvider.get(), gsonProvider.get());
  }

  public static DefaultPersonalCustomListRepository_Factory create(
      javax.inject.Provider<CustomListRepository> customListRepositoryProvider,
      javax.inject.Provider<Gson> gsonProvider) {
    // Converts both providers with Providers.asDaggerProvider, then uses the same constructor as
    // the Dagger-typed overload.
    return new DefaultPersonalCustomListRepository_Factory(Providers.asDaggerProvider(customListRepositoryProvider), Providers.asDaggerProvider(gsonProvider));
  }

  public static DefaultPersonalCustomListRepository_Factory create(
      Provider<CustomListRepository> customListRepositoryProvider, Provider<Gson> gsonProvider) {
    return new DefaultPersonalCustomListRepository_Factory(customListRepositoryProvider, gsonProvider);
  }

  public static DefaultPersonalCustomListRepository newInstance(
      CustomListRepository customListRepository, Gson gson) {
    return new DefaultPersonalCustomListRepository(customListRepository, gson);
  }
}
