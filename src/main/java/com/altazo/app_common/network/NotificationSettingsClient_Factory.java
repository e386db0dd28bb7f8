/*
 * Supplies NotificationSettingsClient objects to Dagger from a provider of the Altazo SDK object.
 * Each get() resolves an Altazo, and newInstance wraps it in a fresh client, so this factory keeps
 * no client between calls. The create overloads differ only in which provider type they accept.
 */
package com.altazo.app_common.network;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NotificationSettingsClient_Factory implements Factory<NotificationSettingsClient> {
  /**
   * The single dependency, set once in the constructor.
   */
  private final Provider<Altazo> altazoProvider;

  public NotificationSettingsClient_Factory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public NotificationSettingsClient get() {
    // Altazo is resolved on each call, so the client gets whatever instance the provider yields at
    // that moment.
    return newInstance(altazoProvider.get());
  }

  public static NotificationSettingsClient_Factory create(Provider<Altazo> altazoProvider) {
    return new NotificationSettingsClient_Factory(altazoProvider);
  }

  public static NotificationSettingsClient_Factory create(
      javax.inject.Provider<Altazo> altazoProvider) {
    // The javax.inject provider is wrapped so that get() can treat both create paths alike.
    return new NotificationSettingsClient_Factory(Providers.asDaggerProvider(altazoProvider));
  }

  public static NotificationSettingsClient newInstance(Altazo altazo) {
    // Skips the provider entirely and builds the client from the given Altazo.
    return new NotificationSettingsClient(altazo);
  }
}
