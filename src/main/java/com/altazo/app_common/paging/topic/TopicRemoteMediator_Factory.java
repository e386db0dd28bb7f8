/*
 * Creates TopicRemoteMediator objects on demand: seven providers are stored at construction, and
 * each get() pulls a current value from every one and passes them to newInstance, the only caller
 * of the constructor. The two create overloads differ only in whether the providers must first be
 * adapted from javax.inject with Providers.asDaggerProvider. Besides a content repository, a
 * database helper and search parameters, the mediator receives three boolean flags and a predicate
 * over Content.
 */
package com.altazo.app_common.paging.topic;

import com.altazo.app_common.datamodel.content.Content;
import com.altazo.app_common.persistence.DatabaseHelper;
import com.altazo.app_common.repository.content.ContentRepository;
import com.altazo.common.compose.paging.GenericSearchParameters;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.jvm.functions.Function1;

public final class TopicRemoteMediator_Factory implements Factory<TopicRemoteMediator> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<DatabaseHelper> dbHelperProvider;

  /**
   * Here useTempDb comes before loadAll, the reverse of the retailer factory; both are Boolean and
   * adjacent, so swapping them in any argument list compiles yet hands each flag's value to the
   * other.
   */
  private final Provider<Boolean> useTempDbProvider;

  private final Provider<Boolean> loadAllProvider;

  private final Provider<GenericSearchParameters> searchParametersProvider;

  private final Provider<Boolean> clearKeysOnLoadProvider;

  /**
   * A Kotlin Function1 from Content, or a supertype through the wildcard, to Boolean; it is passed
   * through and never invoked here.
   */
  private final Provider<Function1<? super Content, Boolean>> customContentCheckProvider;

  public TopicRemoteMediator_Factory(Provider<ContentRepository> contentRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> useTempDbProvider,
      Provider<Boolean> loadAllProvider,
      Provider<GenericSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider,
      Provider<Function1<? super Content, Boolean>> customContentCheckProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.dbHelperProvider = dbHelperProvider;
    this.useTempDbProvider = useTempDbProvider;
    this.loadAllProvider = loadAllProvider;
    this.searchParametersProvider = searchParametersProvider;
    this.clearKeysOnLoadProvider = clearKeysOnLoadProvider;
    this.customContentCheckProvider = customContentCheckProvider;
  }

  /**
   * Providers are read left to right in field order; the three Boolean values are unboxed on the
   * way to newInstance, so a null from any of them throws NullPointerException here.
   */
  @Override
  public TopicRemoteMediator get() {
    return newInstance(contentRepositoryProvider.get(), dbHelperProvider.get(), useTempDbProvider.get(), loadAllProvider.get(), searchParametersProvider.get(), clearKeysOnLoadProvider.get(), customContentCheckProvider.get());
  }

  /**
   * Adapts each javax.inject provider so that every stored field has the Dagger provider type.
   */
  public static TopicRemoteMediator_Factory create(
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<DatabaseHelper> dbHelperProvider,
      javax.inject.Provider<Boolean> useTempDbProvider,
      javax.inject.Provider<Boolean> loadAllProvider,
      javax.inject.Provider<GenericSearchParameters> searchParametersProvider,
      javax.inject.Provider<Boolean> clearKeysOnLoadProvider,
      javax.inject.Provider<Function1<? super Content, Boolean>> customContentCheckProvider) {
    return new TopicRemoteMediator_Factory(Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(dbHelperProvider), Providers.asDaggerProvider(useTempDbProvider), Providers.asDaggerProvider(loadAllProvider), Providers.asDaggerProvider(searchParametersProvider), Providers.asDaggerProvider(clearKeysOnLoadProvider), Providers.asDaggerProvider(customContentCheckProvider));
  }

  public static TopicRemoteMediator_Factory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<DatabaseHelper> dbHelperProvider, Provider<Boolean> useTempDbProvider,
      Provider<Boolean> loadAllProvider,
      Provider<GenericSearchParameters> searchParametersProvider,
      Provider<Boolean> clearKeysOnLoadProvider,
      Provider<Function1<? super Content, Boolean>> customContentCheckProvider) {
    return new TopicRemoteMediator_Factory(contentRepositoryProvider, dbHelperProvider, useTempDbProvider, loadAllProvider, searchParametersProvider, clearKeysOnLoadProvider, customContentCheckProvider);
  }

  /**
   * Lets code outside injection build a mediator from explicit values; the parameter order must
   * match the constructor exactly, above all among the three booleans.
   */
  public static TopicRemoteMediator newInstance(ContentRepository contentRepository,
      DatabaseHelper dbHelper, boolean useTempDb, boolean loadAll,
      GenericSearchParameters searchParameters, boolean clearKeysOnLoad,
      Function1<? super Content, Boolean> customContentCheck) {
    return new TopicRemoteMediator(contentRepository, dbHelper, useTempDb, loadAll, searchParameters, clearKeysOnLoad, customContentCheck);
  }
}
