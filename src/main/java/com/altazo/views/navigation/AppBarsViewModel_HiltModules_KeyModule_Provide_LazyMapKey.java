/*
 * Holds the class-name string used as the lazy key for the key-set binding.
 */
package com.altazo.views.navigation;

public final class AppBarsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.navigation.AppBarsViewModel";

  static AppBarsViewModel keepFieldType;
}
