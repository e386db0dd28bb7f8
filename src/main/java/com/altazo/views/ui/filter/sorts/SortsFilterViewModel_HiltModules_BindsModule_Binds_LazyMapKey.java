/*
 * Holds the view model's fully qualified class name as a string key.
 */
package com.altazo.views.ui.filter.sorts;

public final class SortsFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.filter.sorts.SortsFilterViewModel";

  static SortsFilterViewModel keepFieldType;
}
