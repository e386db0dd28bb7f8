/*
 * Names BaseComponentViewModel as a string for BindsModule's lazy class key, next to a field of
 * that type.
 */
package com.altazo.common.compose;

public final class BaseComponentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BaseComponentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.common.compose.BaseComponentViewModel";
}
