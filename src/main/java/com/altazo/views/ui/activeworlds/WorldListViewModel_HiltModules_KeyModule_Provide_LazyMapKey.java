/*
 * Keeps the KeyModule map key as a class-name string plus a typed field.
 */
package com.altazo.views.ui.activeworlds;

public final class WorldListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static WorldListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.activeworlds.WorldListViewModel";
}
