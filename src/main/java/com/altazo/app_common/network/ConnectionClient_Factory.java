/*
 * Creates ConnectionClient instances from three providers: a Altazo, a follow client and a friend
 * client, the last two typed only by their interfaces. The provider references are stored at
 * construction and resolved in get(), which passes the three values to newInstance. The
 * javax.inject overload of create wraps each argument with Providers.asDaggerProvider first, so
 * both entry points fill the same fields.
 */
package com.altazo.app_common.network;

import com.altazo.common.compose.datamodel.interfaces.IWorksOnFollowable;
import com.altazo.common.compose.datamodel.interfaces.IWorksOnFriendable;
import com.altazo.sdk.Altazo;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Builds a ConnectionClient from a Altazo and two clients typed by IWorksOnFollowable and
 * IWorksOnFriendable. Any implementation bound to those interfaces can be supplied.
 */
public final class ConnectionClient_Factory implements Factory<ConnectionClient> {
  private final Provider<Altazo> altazoProvider;

  private final Provider<IWorksOnFollowable> followableClientProvider;

  private final Provider<IWorksOnFriendable> friendableClientProvider;

  public ConnectionClient_Factory(Provider<Altazo> altazoProvider,
      Provider<IWorksOnFollowable> followableClientProvider,
      Provider<IWorksOnFriendable> friendableClientProvider) {
    this.altazoProvider = altazoProvider;
    this.followableClientProvider = followableClientProvider;
    this.friendableClientProvider = friendableClientProvider;
  }

  @Override
  public ConnectionClient get() {
    // Arguments are resolved in constructor order: Altazo, then followable, then friendable.
    // Nothing here checks for null, so whatever each provider returns goes straight to the
    // ConnectionClient constructor.
    return newInstance(altazoProvider.get(), followableClientProvider.get(),
        friendableClientProvider.get());
  }

  public static ConnectionClient_Factory create(Provider<Altazo> altazoProvider,
      Provider<IWorksOnFollowable> followableClientProvider,
      Provider<IWorksOnFriendable> friendableClientProvider) {
    return new ConnectionClient_Factory(altazoProvider, followableClientProvider, friendableClientProvider);
  }

  public static ConnectionClient_Factory create(javax.inject.Provider<Altazo> altazoProvider,
      javax.inject.Provider<IWorksOnFollowable> followableClientProvider,
      javax.inject.Provider<IWorksOnFriendable> friendableClientProvider) {
    return new ConnectionClient_Factory(Providers.asDaggerProvider(altazoProvider),
        Providers.asDaggerProvider(followableClientProvider), Providers.asDaggerProvider(friendableClientProvider));
  }

  /**
   * newInstance is static and needs no factory object, so a caller holding ready values can build
   * a ConnectionClient without any providers. Each call constructs a new client.
   */
  public static ConnectionClient newInstance(Altazo altazo, IWorksOnFollowable followableClient,
      IWorksOnFriendable friendableClient) {
    return new ConnectionClient(altazo, followableClient, friendableClient);
  }
}
