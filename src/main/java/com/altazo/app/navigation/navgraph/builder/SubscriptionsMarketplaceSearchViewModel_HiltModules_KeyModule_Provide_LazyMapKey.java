/*
 * Holds the same name-and-type pair as the BindsModule key, here for the KeyModule entry, so both
 * map keys agree.
 */
package com.altazo.app.navigation.navgraph.builder;

public final class SubscriptionsMarketplaceSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SubscriptionsMarketplaceSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.app.navigation.navgraph.builder.SubscriptionsMarketplaceSearchViewModel";
}
