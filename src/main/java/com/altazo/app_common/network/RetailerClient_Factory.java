/*
 * Supplies RetailerClient objects to Dagger from six providers: the Android Application, the
 * Altazo SDK object, and four collaborators typed as the like, favorite, rate and share
 * interfaces. get() resolves all six in one call and passes them to newInstance, which forwards
 * them in the same order to the client constructor. A new client is built per get(). The two
 * create overloads accept either Dagger's provider type or javax.inject ones and feed the same
 * constructor.
 */
package com.altazo.app_common.network;

import android.app.Application;

import com.altazo.app_common.datamodel.interfaces.IWorksOnFavoritable;
import com.altazo.app_common.datamodel.interfaces.IWorksOnLikable;
import com.altazo.app_common.datamodel.interfaces.IWorksOnRateable;
import com.altazo.app_common.datamodel.interfaces.IWorksOnShareable;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RetailerClient_Factory implements Factory<RetailerClient> {
  private final Provider<Application> applicationProvider;

  private final Provider<Altazo> altazoProvider;

  /**
   * Typed by interface, so which implementation arrives is decided by the binding that supplies
   * this provider.
   */
  private final Provider<IWorksOnLikable> likableClientProvider;

  private final Provider<IWorksOnFavoritable> favoritableClientProvider;

  private final Provider<IWorksOnRateable> rateableClientProvider;

  private final Provider<IWorksOnShareable> shareableClientProvider;

  /**
   * The parameter order, Application, Altazo, likable, favoritable, rateable, shareable, is also
   * used by create and newInstance; reordering one without the others would pass the wrong values.
   */
  public RetailerClient_Factory(Provider<Application> applicationProvider,
      Provider<Altazo> altazoProvider, Provider<IWorksOnLikable> likableClientProvider,
      Provider<IWorksOnFavoritable> favoritableClientProvider,
      Provider<IWorksOnRateable> rateableClientProvider,
      Provider<IWorksOnShareable> shareableClientProvider) {
    // Each field is assigned once; get() is the only reader.
    this.applicationProvider = applicationProvider;
    this.altazoProvider = altazoProvider;
    this.likableClientProvider = likableClientProvider;
    this.favoritableClientProvider = favoritableClientProvider;
    this.rateableClientProvider = rateableClientProvider;
    this.shareableClientProvider = shareableClientProvider;
  }

  @Override
  public RetailerClient get() {
    // Java evaluates the arguments left to right, so the providers are called from Application
    // through shareable; if one throws, the later ones are never called and no client is built.
    // Providers that share a type must not be swapped, because the compiler cannot catch the
    // mix-up.
    return newInstance(applicationProvider.get(), altazoProvider.get(), likableClientProvider.get(), favoritableClientProvider.get(), rateableClientProvider.get(), shareableClientProvider.get());
  }

  public static RetailerClient_Factory create(Provider<Application> applicationProvider,
      Provider<Altazo> altazoProvider, Provider<IWorksOnLikable> likableClientProvider,
      Provider<IWorksOnFavoritable> favoritableClientProvider,
      Provider<IWorksOnRateable> rateableClientProvider,
      Provider<IWorksOnShareable> shareableClientProvider) {
    // Passes its arguments straight through in constructor order without adapting them.
    return new RetailerClient_Factory(applicationProvider, altazoProvider, likableClientProvider, favoritableClientProvider, rateableClientProvider, shareableClientProvider);
  }

  public static RetailerClient_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<Altazo> altazoProvider,
      javax.inject.Provider<IWorksOnLikable> likableClientProvider,
      javax.inject.Provider<IWorksOnFavoritable> favoritableClientProvider,
      javax.inject.Provider<IWorksOnRateable> rateableClientProvider,
      javax.inject.Provider<IWorksOnShareable> shareableClientProvider) {
    // Each of the six javax.inject providers is adapted on its own, and the calls keep the
    // constructor order so each value lands in the field of matching type.
    return new RetailerClient_Factory(Providers.asDaggerProvider(applicationProvider), Providers.asDaggerProvider(altazoProvider), Providers.asDaggerProvider(likableClientProvider), Providers.asDaggerProvider(favoritableClientProvider), Providers.asDaggerProvider(rateableClientProvider), Providers.asDaggerProvider(shareableClientProvider));
  }

  public static RetailerClient newInstance(Application application, Altazo altazo,
      IWorksOnLikable likableClient, IWorksOnFavoritable favoritableClient,
      IWorksOnRateable rateableClient, IWorksOnShareable shareableClient) {
    // Can be called directly with ready objects when no providers are at hand; the argument order
    // matches get().
    return new RetailerClient(application, altazo, likableClient, favoritableClient, rateableClient, shareableClient);
  }
}
