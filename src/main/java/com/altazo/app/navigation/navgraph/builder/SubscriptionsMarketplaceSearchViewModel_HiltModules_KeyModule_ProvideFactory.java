/*
 * Serves the KeyModule entry: get() and provide() both return KeyModule.provide(), which is always
 * true, and get() boxes it to Boolean.
 */
package com.altazo.app.navigation.navgraph.builder;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionsMarketplaceSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubscriptionsMarketplaceSearchViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubscriptionsMarketplaceSearchViewModel_HiltModules.KeyModule.provide();
  }

  // The single instance is built when this holder class is first initialized, on the first
  // create() call, and is reused after that.
  private static final class InstanceHolder {
    static final SubscriptionsMarketplaceSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionsMarketplaceSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
