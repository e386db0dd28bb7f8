/*
 * Produces a CustomListCategoryProvider from a CustomListRepository by calling UtilityModule's
 * provider method. get() fetches the repository on each call and passes it through the static
 * method, which throws if the module returns null. The two create overloads differ only in whether
 * the incoming provider must first be adapted to Dagger's Provider type.
 */
package com.altazo.views.di.modules;

import com.altazo.app_common.repository.custom_list.CustomListRepository;
import com.altazo.views.di.implementations.category_list_provider.CustomListCategoryProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UtilityModule_ProvideCustomListCategoryProviderFactory implements Factory<CustomListCategoryProvider> {
  private final Provider<CustomListRepository> customListRepositoryProvider;

  public UtilityModule_ProvideCustomListCategoryProviderFactory(
      Provider<CustomListRepository> customListRepositoryProvider) {
    this.customListRepositoryProvider = customListRepositoryProvider;
  }

  @Override
  public CustomListCategoryProvider get() {
    // The repository provider is queried on every get(), so the result is only shared if that
    // provider or the outer binding is scoped.
    return provideCustomListCategoryProvider(customListRepositoryProvider.get());
  }

  public static UtilityModule_ProvideCustomListCategoryProviderFactory create(
      javax.inject.Provider<CustomListRepository> customListRepositoryProvider) {
    return new UtilityModule_ProvideCustomListCategoryProviderFactory(Providers.asDaggerProvider(customListRepositoryProvider));
  }

  public static UtilityModule_ProvideCustomListCategoryProviderFactory create(
      Provider<CustomListRepository> customListRepositoryProvider) {
    return new UtilityModule_ProvideCustomListCategoryProviderFactory(customListRepositoryProvider);
  }

  public static CustomListCategoryProvider provideCustomListCategoryProvider(
      CustomListRepository customListRepository) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideCustomListCategoryProvider(customListRepository));
  }
}
