/*
 * Stores the view model's fully qualified class name, matching the @LazyClassKey on
 * KeyModule.provide.
 */
package com.altazo.views.ui.retailer;

public final class RetailerLocationDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.retailer.RetailerLocationDetailViewModel" ;

  static RetailerLocationDetailViewModel keepFieldType = null;
}
