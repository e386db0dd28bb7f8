/*
 * Turns a single Altazo provider into GroupClient objects. The provider reference is fixed at
 * construction and resolved only in get().
 */
package com.altazo.app_common.network;

import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a GroupClient from a single Altazo, taken from the provider each time get() runs.
 */
public final class GroupClient_Factory implements Factory<GroupClient> {
  private final Provider<Altazo> altazoProvider;

  public GroupClient_Factory(Provider<Altazo> altazoProvider) {
    this.altazoProvider = altazoProvider;
  }

  @Override
  public GroupClient get() {
    // Provider exceptions escape from here unchanged, and in that case no GroupClient is created.
    return newInstance(altazoProvider.get());
  }

  public static GroupClient_Factory create(Provider<Altazo> altazoProvider) {
    return new GroupClient_Factory(altazoProvider);
  }

  public static GroupClient_Factory create(javax.inject.Provider<Altazo> altazoProvider) {
    // The wrapped provider takes the place of the javax.inject one, so get() only ever calls the
    // Dagger provider type.
    return new GroupClient_Factory(Providers.asDaggerProvider(altazoProvider));
  }

  public static GroupClient newInstance(Altazo altazo) {
    return new GroupClient(altazo);
  }
}
