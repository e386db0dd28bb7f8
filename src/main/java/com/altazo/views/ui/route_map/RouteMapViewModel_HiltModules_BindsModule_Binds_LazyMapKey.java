/*
 * Pairs the lazy class key string for the BindsModule entry with a static field whose only role is
 * to reference RouteMapViewModel's type.
 */
package com.altazo.views.ui.route_map;

public final class RouteMapViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static RouteMapViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.route_map.RouteMapViewModel";
}
