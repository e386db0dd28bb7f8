/*
 * Records the string key used by KeyModule's lazy class-key entry for MarketplaceSearchViewModel;
 * the unused field only references that type.
 */
package com.altazo.views.ui.marketplace.search;

public final class MarketplaceSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.marketplace.search.MarketplaceSearchViewModel";

  @SuppressWarnings("unused")
  static MarketplaceSearchViewModel keepFieldType;
}
