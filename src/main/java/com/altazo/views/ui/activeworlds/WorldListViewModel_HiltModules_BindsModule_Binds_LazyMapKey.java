/*
 * Keeps the BindsModule map key as a class-name string plus a typed field.
 */
package com.altazo.views.ui.activeworlds;

public final class WorldListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static WorldListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.activeworlds.WorldListViewModel";
}
