/*
 * Holds the class-name string used as the lazy map key for KeyModule's entry.
 */
package com.altazo.views.ui.trails;

public final class TrailManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TrailManagementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.trails.TrailManagementViewModel";
}
