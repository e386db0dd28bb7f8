package com.altazo.views.ui.waypoints;

/**
 * Holds the class name used as the lazy key of the binds entry.
 */
public final class WaypointManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Unused; references the WaypointManagementViewModel type so it is resolved at compile time
   * for use in @LazyClassKey.
   */
  static WaypointManagementViewModel keepFieldType;

  /**
   * Must equal the ViewModel's fully qualified name, or the lazy key fails to match.
   */
  public static String lazyClassKeyName = "com.altazo.views.ui.waypoints.WaypointManagementViewModel";
}
