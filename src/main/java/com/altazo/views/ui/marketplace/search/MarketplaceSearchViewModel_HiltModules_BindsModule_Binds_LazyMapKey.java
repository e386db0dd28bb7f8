/*
 * Records the string key used by BindsModule's lazy class-key binding for
 * MarketplaceSearchViewModel; the unused field only references that type.
 */
package com.altazo.views.ui.marketplace.search;

public final class MarketplaceSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.marketplace.search.MarketplaceSearchViewModel";

  @SuppressWarnings("unused")
  static MarketplaceSearchViewModel keepFieldType;
}
