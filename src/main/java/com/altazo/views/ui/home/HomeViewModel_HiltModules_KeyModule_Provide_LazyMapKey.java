/*
 * Holds the class-name string keying HomeViewModel's entry in the view model key set.
 */
package com.altazo.views.ui.home;

public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.home.HomeViewModel";

  static HomeViewModel keepFieldType;
}
