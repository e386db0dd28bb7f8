/*
 * Records the string key used by KeyModule's lazy class-key entry for MainViewModel; the field
 * only references that type.
 */
package com.altazo.views.ui.main;

public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.main.MainViewModel";

  @SuppressWarnings("unused")
  static MainViewModel keepFieldType;
}
