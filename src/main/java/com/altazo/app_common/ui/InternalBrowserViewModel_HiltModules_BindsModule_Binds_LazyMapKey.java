/*
 * Stores the view model's class name string as the lazy key for BindsModule's map entry.
 */
package com.altazo.app_common.ui;

public final class InternalBrowserViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static InternalBrowserViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.app_common.ui.InternalBrowserViewModel";
}
