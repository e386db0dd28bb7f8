/*
 * Supplies ConnectionRepository objects to Dagger. get() asks the stored provider for a
 * ConnectionClient and passes it to newInstance, which calls the repository constructor. The
 * factory keeps no built instance, so each get() call creates a new repository.
 */
package com.altazo.app_common.repository.connection;

import com.altazo.app_common.network.ConnectionClient;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectionRepository_Factory implements Factory<ConnectionRepository> {
  private final Provider<ConnectionClient> connectionClientProvider;

  public ConnectionRepository_Factory(Provider<ConnectionClient> connectionClientProvider) {
    this.connectionClientProvider = connectionClientProvider;
  }

  @Override
  public ConnectionRepository get() {
    return newInstance(connectionClientProvider.get());
  }

  public static ConnectionRepository_Factory create(
      javax.inject.Provider<ConnectionClient> connectionClientProvider) {
    // Adapts a javax.inject provider to Dagger's own Provider type, so both create overloads end
    // in the same constructor.
    return new ConnectionRepository_Factory(Providers.asDaggerProvider(connectionClientProvider));
  }

  public static ConnectionRepository_Factory create(
      Provider<ConnectionClient> connectionClientProvider) {
    return new ConnectionRepository_Factory(connectionClientProvider);
  }

  public static ConnectionRepository newInstance(ConnectionClient connectionClient) {
    return new ConnectionRepository(connectionClient);
  }
}
