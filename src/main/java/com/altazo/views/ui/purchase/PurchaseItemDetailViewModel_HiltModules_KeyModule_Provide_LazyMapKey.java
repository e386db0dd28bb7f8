package com.altazo.views.ui.purchase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PurchaseItemDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.purchase.PurchaseItemDetailViewModel";

  /**
   * Keeps the view model type referenced for Java compilation.
   */
  static PurchaseItemDetailViewModel keepFieldType;
}
