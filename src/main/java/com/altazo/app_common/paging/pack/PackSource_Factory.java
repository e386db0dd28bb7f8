/*
 * Supplies PackSource instances built from a ContentRepository, a HardcodedCategoryResponse and a
 * Kotlin callback that takes a Boolean. get() pulls one value from each of the three providers and
 * calls newInstance, which runs the constructor, so every call builds a new PackSource. create
 * adapts javax.inject providers through Providers.asDaggerProvider or takes Dagger providers
 * unchanged.
 */
package com.altazo.app_common.paging.pack;

import com.altazo.app_common.datamodel.appconfig.HardcodedCategoryResponse;
import com.altazo.app_common.repository.content.ContentRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PackSource_Factory implements Factory<PackSource> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<HardcodedCategoryResponse> listAdResponseProvider;

  /**
   * Function1<? super Boolean, Unit> accepts any one-argument function whose parameter type is
   * Boolean or a supertype of it and which returns Kotlin's Unit. A Kotlin (Boolean) -> Unit
   * lambda therefore fits, and a Java implementation must return Unit.INSTANCE.
   */
  private final Provider<Function1<? super Boolean, Unit>> packSearchActiveProvider;

  public PackSource_Factory(Provider<ContentRepository> contentRepositoryProvider,
      Provider<HardcodedCategoryResponse> listAdResponseProvider,
      Provider<Function1<? super Boolean, Unit>> packSearchActiveProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.listAdResponseProvider = listAdResponseProvider;
    this.packSearchActiveProvider = packSearchActiveProvider;
  }

  @Override
  public PackSource get() {
    // All three values, including the callback, are fetched again on each call. If those providers
    // are unscoped, two PackSource instances may receive different callback or response objects.
    return newInstance(contentRepositoryProvider.get(), listAdResponseProvider.get(), packSearchActiveProvider.get());
  }

  public static PackSource_Factory create(
      javax.inject.Provider<ContentRepository> contentRepositoryProvider,
      javax.inject.Provider<HardcodedCategoryResponse> listAdResponseProvider,
      javax.inject.Provider<Function1<? super Boolean, Unit>> packSearchActiveProvider) {
    return new PackSource_Factory(Providers.asDaggerProvider(contentRepositoryProvider), Providers.asDaggerProvider(listAdResponseProvider), Providers.asDaggerProvider(packSearchActiveProvider));
  }

  public static PackSource_Factory create(Provider<ContentRepository> contentRepositoryProvider,
      Provider<HardcodedCategoryResponse> listAdResponseProvider,
      Provider<Function1<? super Boolean, Unit>> packSearchActiveProvider) {
    return new PackSource_Factory(contentRepositoryProvider, listAdResponseProvider, packSearchActiveProvider);
  }

  public static PackSource newInstance(ContentRepository contentRepository,
      HardcodedCategoryResponse listAdResponse,
      Function1<? super Boolean, Unit> packSearchActive) {
    // The arguments are passed straight through in the order repository, response, callback, with
    // no null check here.
    return new PackSource(contentRepository, listAdResponse, packSearchActive);
  }
}
