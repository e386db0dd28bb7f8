/*
 * Records the string key used by BindsModule's lazy class-key binding for MainViewModel; the field
 * only references that type.
 */
package com.altazo.views.ui.main;

public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.main.MainViewModel";

  @SuppressWarnings("unused")
  static MainViewModel keepFieldType;
}
