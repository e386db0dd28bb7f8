package com.altazo.views.ui.waypoints;

/**
 * Holds the class name used as the lazy key of the key-module entry.
 */
public final class WaypointManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Unused; references the WaypointManagementViewModel type so it is resolved at compile time
   * for use in @LazyClassKey.
   */
  static WaypointManagementViewModel keepFieldType;

  /**
   * Must match the binds key holder's name, since both entries share one class key.
   */
  public static String lazyClassKeyName = "com.altazo.views.ui.waypoints.WaypointManagementViewModel";
}
