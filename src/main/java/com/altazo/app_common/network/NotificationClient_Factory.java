/*
 * Supplies NotificationClient objects to Dagger by wrapping a provider of the Altazo SDK object.
 * get() pulls an Altazo and passes it to newInstance, which calls the client constructor. The two
 * create overloads take either Dagger's own provider type or a javax.inject one.
 */
package com.altazo.app_common.network;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotificationClient_Factory implements Factory<NotificationClient> {
  /**
   * Kept for the factory's lifetime and read only by get().
   */
  private final Provider<Altazo> altazoProvider;

  public NotificationClient_Factory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public NotificationClient get() {
    // The Altazo instance is fetched from the provider on each call, not once at construction.
    return newInstance(altazoProvider.get());
  }

  public static NotificationClient_Factory create(Provider<Altazo> altazoProvider) {
    return new NotificationClient_Factory(altazoProvider);
  }

  public static NotificationClient_Factory create(
      javax.inject.Provider<Altazo> altazoProvider) {
    // asDaggerProvider adapts the javax.inject provider, so both overloads fill the same field
    // type.
    return new NotificationClient_Factory(Providers.asDaggerProvider(altazoProvider));
  }

  public static NotificationClient newInstance(Altazo altazo) {
    // Needs only an Altazo, so callers that already hold one can build a client without any
    // provider.
    return new NotificationClient(altazo);
  }
}
