/*
 * Creates GroupClient instances that depend only on the Altazo instance, resolving that provider
 * once per get() and passing the result straight to the constructor.
 */
package com.altazo.white_label.network;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for GroupClient; each get() builds a new GroupClient from whatever Altazo the provider
 * returns.
 */
public final class GroupClient_Factory implements Factory<GroupClient> {
  private final Provider<Altazo> altazoProvider;

  public GroupClient_Factory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public GroupClient get() {
    return newInstance(altazoProvider.get());
  }

  /**
   * Wraps a javax.inject provider so both create overloads yield a factory holding the same
   * provider type.
   */
  public static GroupClient_Factory create(javax.inject.Provider<Altazo> altazoProvider) {
    return new GroupClient_Factory(Providers.asDaggerProvider(altazoProvider));
  }

  public static GroupClient_Factory create(Provider<Altazo> altazoProvider) {
    return new GroupClient_Factory(altazoProvider);
  }

  public static GroupClient newInstance(Altazo altazo) {
    return new GroupClient(altazo);
  }
}
