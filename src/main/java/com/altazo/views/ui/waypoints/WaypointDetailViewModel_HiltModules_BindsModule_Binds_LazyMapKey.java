package com.altazo.views.ui.waypoints;

/**
 * Holds the class name used as the lazy key of the binds entry.
 */
public final class WaypointDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Unused; references the WaypointDetailViewModel type so it is resolved at compile time
   * for use in @LazyClassKey.
   */
  static WaypointDetailViewModel keepFieldType;

  /**
   * Must equal the ViewModel's fully qualified name for the key to resolve.
   */
  public static String lazyClassKeyName = "com.altazo.views.ui.waypoints.WaypointDetailViewModel";
}
