/*
 * Holds the class name for BindsModule's lazy class key and a static field typed as the view-model
 * class.
 */
package com.altazo.views.ui.purchase;

public final class WalletViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WalletViewModel keepFieldType;

  @SuppressWarnings("unused")
  public static String lazyClassKeyName = "com.altazo.views.ui.purchase.WalletViewModel";
}
