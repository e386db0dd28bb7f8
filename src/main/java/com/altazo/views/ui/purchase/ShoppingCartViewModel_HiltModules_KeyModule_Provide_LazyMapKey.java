/*
 * Keeps ShoppingCartViewModel's fully qualified name as a string map key, alongside a static field
 * of that type.
 */
package com.altazo.views.ui.purchase;

public final class ShoppingCartViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.purchase.ShoppingCartViewModel";

  static ShoppingCartViewModel keepFieldType;
}
