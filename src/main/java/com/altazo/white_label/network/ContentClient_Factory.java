/*
 * Builds a ContentClient from nine dependencies: the Application, the Altazo instance, and seven
 * interaction clients for likes, favorites, ratings, shares, joins, flags and groups. Each
 * dependency is held as a provider and is only resolved when get() runs. get() forwards the
 * resolved values in a fixed order to newInstance, which calls the ContentClient constructor. The
 * two create overloads let callers supply either javax.inject or dagger.internal providers, and
 * both end in the same constructor.
 */
package com.altazo.white_label.network;

import android.app.Application;

import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable;
import com.altazo.app_common.datamodel.interfaces.IWorksOnFlagable;
import com.altazo.app_common.datamodel.interfaces.IWorksOnJoinable;
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable;
import com.altazo.app_common.datamodel.interfaces.IWorksOnRateable;
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable;
import com.altazo.sdk.Altazo;
import com.altazo.white_label.data_model.interfaces.IWorksOnGroups;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ContentClient_Factory implements Factory<ContentClient> {
  private final Provider<Application> applicationProvider;

  private final Provider<Altazo> altazoProvider;

  /**
   * The seven interface-typed providers let the bound implementation of each capability be chosen
   * elsewhere; this class never names a concrete client type.
   */
  private final Provider<IWorksOnLikable> likableClientProvider;

  private final Provider<IWorksOnFavoritable> favoritableClientProvider;

  private final Provider<IWorksOnRateable> rateableClientProvider;

  private final Provider<IWorksOnShareable> shareableClientProvider;

  private final Provider<IWorksOnJoinable> joinableClientProvider;

  private final Provider<IWorksOnFlagable> flagableClientProvider;

  private final Provider<IWorksOnGroups> groupClientProvider;

  public ContentClient_Factory(Provider<Application> applicationProvider,
      Provider<Altazo> altazoProvider, Provider<IWorksOnLikable> likableClientProvider,
      Provider<IWorksOnFavoritable> favoritableClientProvider,
      Provider<IWorksOnRateable> rateableClientProvider,
      Provider<IWorksOnShareable> shareableClientProvider,
      Provider<IWorksOnJoinable> joinableClientProvider,
      Provider<IWorksOnFlagable> flagableClientProvider,
      Provider<IWorksOnGroups> groupClientProvider) {
    this.applicationProvider = applicationProvider;
    this.altazoProvider = altazoProvider;
    this.likableClientProvider = likableClientProvider;
    this.favoritableClientProvider = favoritableClientProvider;
    this.rateableClientProvider = rateableClientProvider;
    this.shareableClientProvider = shareableClientProvider;
    this.joinableClientProvider = joinableClientProvider;
    this.flagableClientProvider = flagableClientProvider;
    this.groupClientProvider = groupClientProvider;
  }

  @Override
  public ContentClient get() {
    // Java evaluates arguments left to right, so the providers are called in declaration order,
    // from applicationProvider through groupClientProvider. If one provider throws, the later ones
    // are never called and no ContentClient is built.
    return newInstance(applicationProvider.get(), altazoProvider.get(), likableClientProvider.get(), favoritableClientProvider.get(), rateableClientProvider.get(), shareableClientProvider.get(), joinableClientProvider.get(), flagableClientProvider.get(), groupClientProvider.get());
  }

  public static ContentClient_Factory create(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Altazo> altazoProvider,
      javax.inject.Provider<IWorksOnLikable> likableClientProvider,
      javax.inject.Provider<IWorksOnFavoritable> favoritableClientProvider,
      javax.inject.Provider<IWorksOnRateable> rateableClientProvider,
      javax.inject.Provider<IWorksOnShareable> shareableClientProvider,
      javax.inject.Provider<IWorksOnJoinable> joinableClientProvider,
      javax.inject.Provider<IWorksOnFlagable> flagableClientProvider,
      javax.inject.Provider<IWorksOnGroups> groupClientProvider) {
    // Each of the nine javax.inject providers is wrapped with Providers.asDaggerProvider before
    // reaching the constructor, so the stored fields have one provider type whichever overload was
    // used.
    return new ContentClient_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(altazoProvider), Providers.asDaggerProvider(likableClientProvider), Providers.asDaggerProvider(favoritableClientProvider), Providers.asDaggerProvider(rateableClientProvider), Providers.asDaggerProvider(shareableClientProvider), Providers.asDaggerProvider(joinableClientProvider), Providers.asDaggerProvider(flagableClientProvider), Providers.asDaggerProvider(groupClientProvider));
  }

  public static ContentClient_Factory create(Provider<Application> applicationProvider,
      Provider<Altazo> altazoProvider, Provider<IWorksOnLikable> likableClientProvider,
      Provider<IWorksOnFavoritable> favoritableClientProvider,
      Provider<IWorksOnRateable> rateableClientProvider,
      Provider<IWorksOnShareable> shareableClientProvider,
      Provider<IWorksOnJoinable> joinableClientProvider,
      Provider<IWorksOnFlagable> flagableClientProvider,
      Provider<IWorksOnGroups> groupClientProvider) {
    // Overload for providers that are already dagger.internal.Provider; they are stored without
    // wrapping.
    return new ContentClient_Factory(applicationProvider, altazoProvider, likableClientProvider, favoritableClientProvider, rateableClientProvider, shareableClientProvider, joinableClientProvider, flagableClientProvider, groupClientProvider);
  }

  public static ContentClient newInstance(Application application, Altazo altazo,
      IWorksOnLikable likableClient, IWorksOnFavoritable favoritableClient,
      IWorksOnRateable rateableClient, IWorksOnShareable shareableClient,
      IWorksOnJoinable joinableClient, IWorksOnFlagable flagableClient,
      IWorksOnGroups groupClient) {
    // Nothing here checks the arguments for null; they reach the ContentClient constructor exactly
    // as passed, so newInstance can also build an instance without any providers.
    return new ContentClient(application, altazo, likableClient, favoritableClient, rateableClient, shareableClient, joinableClient, flagableClient, groupClient);
  }
}
