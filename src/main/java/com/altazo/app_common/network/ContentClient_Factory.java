/*
 * Supplies ContentClient instances by gathering nine dependencies: the Application, a Altazo and
 * seven clients typed by the IWorksOn interfaces. Each dependency is kept as a provider field, set
 * once in the constructor. get() asks every provider in turn and forwards the results to
 * newInstance, which calls the ContentClient constructor. The two create overloads differ only in
 * provider type. The javax.inject variant adapts each argument with Providers.asDaggerProvider and
 * then calls the same constructor, so the stored fields hold Dagger providers either way.
 */
package com.altazo.app_common.network;

import android.app.Application;

import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable;
import com.altazo.app_common.datamodel.interfaces.IWorksOnFlagable;
import com.altazo.app_common.datamodel.interfaces.IWorksOnGroups;
import com.altazo.app_common.datamodel.interfaces.IWorksOnJoinable;
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable;
import com.altazo.app_common.datamodel.interfaces.IWorksOnRateable;
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a ContentClient from the Application, a Altazo and seven per-action clients. Each is held
 * as a provider and resolved only inside get(), never at construction.
 */
public final class ContentClient_Factory implements Factory<ContentClient> {
  /**
   * The provider fields are final and declared in the same order as the constructor parameters.
   * get() resolves them in that same order.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<Altazo> altazoProvider;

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
    // The nine calls run left to right, and an exception from any provider stops the rest. For
    // example, a failure in rateableClientProvider means the shareable, joinable, flagable and
    // group providers are never asked, and no ContentClient is made.
    return newInstance(applicationProvider.get(), altazoProvider.get(),
        likableClientProvider.get(), favoritableClientProvider.get(), rateableClientProvider.get(),
        shareableClientProvider.get(), joinableClientProvider.get(), flagableClientProvider.get(),
        groupClientProvider.get());
  }

  public static ContentClient_Factory create(Provider<Application> applicationProvider,
      Provider<Altazo> altazoProvider, Provider<IWorksOnLikable> likableClientProvider,
      Provider<IWorksOnFavoritable> favoritableClientProvider,
      Provider<IWorksOnRateable> rateableClientProvider,
      Provider<IWorksOnShareable> shareableClientProvider,
      Provider<IWorksOnJoinable> joinableClientProvider,
      Provider<IWorksOnFlagable> flagableClientProvider,
      Provider<IWorksOnGroups> groupClientProvider) {
    return new ContentClient_Factory(applicationProvider, altazoProvider, likableClientProvider,
        favoritableClientProvider, rateableClientProvider, shareableClientProvider,
        joinableClientProvider, flagableClientProvider, groupClientProvider);
  }

  /**
   * Each parameter is wrapped separately, so the arguments below must line up with the
   * constructor's nine positions. All nine generic types differ, so two swapped arguments produce
   * a type mismatch rather than a silently miswired client.
   */
  public static ContentClient_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Altazo> altazoProvider,
      javax.inject.Provider<IWorksOnLikable> likableClientProvider,
      javax.inject.Provider<IWorksOnFavoritable> favoritableClientProvider,
      javax.inject.Provider<IWorksOnRateable> rateableClientProvider,
      javax.inject.Provider<IWorksOnShareable> shareableClientProvider,
      javax.inject.Provider<IWorksOnJoinable> joinableClientProvider,
      javax.inject.Provider<IWorksOnFlagable> flagableClientProvider,
      javax.inject.Provider<IWorksOnGroups> groupClientProvider) {
    return new ContentClient_Factory(Providers.asDaggerProvider(applicationProvider),
        Providers.asDaggerProvider(altazoProvider), Providers.asDaggerProvider(likableClientProvider),
        Providers.asDaggerProvider(favoritableClientProvider), Providers.asDaggerProvider(rateableClientProvider),
        Providers.asDaggerProvider(shareableClientProvider), Providers.asDaggerProvider(joinableClientProvider),
        Providers.asDaggerProvider(flagableClientProvider), Providers.asDaggerProvider(groupClientProvider));
  }

  /**
   * Parameter order matches the ContentClient constructor exactly, with Application first and
   * groupClient last. get() forwards provider values in this same order.
   */
  public static ContentClient newInstance(Application application, Altazo altazo,
      IWorksOnLikable likableClient, IWorksOnFavoritable favoritableClient,
      IWorksOnRateable rateableClient, IWorksOnShareable shareableClient,
      IWorksOnJoinable joinableClient, IWorksOnFlagable flagableClient,
      IWorksOnGroups groupClient) {
    return new ContentClient(application, altazo, likableClient, favoritableClient, rateableClient,
        shareableClient, joinableClient, flagableClient, groupClient);
  }
}
