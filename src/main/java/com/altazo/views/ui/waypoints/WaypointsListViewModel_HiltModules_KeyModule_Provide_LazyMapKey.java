/*
 * Records the view model's full class name, which KeyModule uses as its lazy map key.
 */
package com.altazo.views.ui.waypoints;

public final class WaypointsListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WaypointsListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.waypoints.WaypointsListViewModel";
}
