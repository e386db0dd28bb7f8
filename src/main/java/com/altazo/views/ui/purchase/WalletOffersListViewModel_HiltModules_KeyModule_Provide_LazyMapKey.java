/*
 * Holds the class name used as KeyModule's lazy class key, plus a static field typed as the
 * view-model class.
 */
package com.altazo.views.ui.purchase;

public final class WalletOffersListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WalletOffersListViewModel keepFieldType;

  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "com.altazo.views.ui.purchase.WalletOffersListViewModel";
}
