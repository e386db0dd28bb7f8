/*
 * Holds the class-name string used as the lazy map key for KeyModule's entry.
 */
package com.altazo.views.ui.trails;

public final class TrailsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TrailsListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.trails.TrailsListViewModel";
}
