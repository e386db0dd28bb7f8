/*
 * Supplies a DeepLinkClient from a DeeplinkModule instance held by the factory; get and the static
 * provideDeepLinkClient both end in the module's own provideDeepLinkClient.
 */
package com.altazo.app.di.deeplink;

import com.altazo.app_common.network.DeepLinkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeeplinkModule_ProvideDeepLinkClientFactory implements Factory<DeepLinkClient> {
  private final DeeplinkModule module;

  public DeeplinkModule_ProvideDeepLinkClientFactory(DeeplinkModule module) {
    this.module = module;
  }

  @Override
  public DeepLinkClient get() {
    return provideDeepLinkClient(module);
  }

  public static DeeplinkModule_ProvideDeepLinkClientFactory create(DeeplinkModule module) {
    return new DeeplinkModule_ProvideDeepLinkClientFactory(module);
  }

  public static DeepLinkClient provideDeepLinkClient(DeeplinkModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive a null client.
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkClient());
  }
}
