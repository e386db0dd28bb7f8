package com.altazo.views.ui.purchase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PurchaseOrderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.purchase.PurchaseOrderDetailViewModel";

  /**
   * Keeps the view model type referenced for Java compilation.
   */
  static PurchaseOrderDetailViewModel keepFieldType;
}
