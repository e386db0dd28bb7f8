/*
 * Names BaseComponentViewModel as a string for KeyModule's lazy class key, matching the
 * BindsModule name.
 */
package com.altazo.common.compose;

public final class BaseComponentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BaseComponentViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.common.compose.BaseComponentViewModel";
}
