/*
 * Holds the class-name string used as the lazy map key for BindsModule.
 */
package com.altazo.views.ui.trails;

public final class TrailManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TrailManagementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.trails.TrailManagementViewModel";
}
