/*
 * Holds the view model's fully qualified class name as a string, matching BindsModule.binds's
 * @LazyClassKey.
 */
package com.altazo.views.ui.retailer;

public final class RetailerLocationDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.retailer.RetailerLocationDetailViewModel" ;

  static RetailerLocationDetailViewModel keepFieldType = null;
}
