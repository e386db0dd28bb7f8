/*
 * Holds the ViewModel's fully qualified name for the class-name map key of the key-set entry,
 * together with a field that references the type itself.
 */
package com.altazo.views.ui.purchase;

public final class PurchaseItemCardCellViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.purchase.PurchaseItemCardCellViewModel";

  static PurchaseItemCardCellViewModel keepFieldType;

  public PurchaseItemCardCellViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
  }
}
