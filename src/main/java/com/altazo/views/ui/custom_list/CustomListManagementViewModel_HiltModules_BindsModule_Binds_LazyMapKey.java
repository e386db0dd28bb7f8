/*
 * Holds the view model's fully qualified class name as the binds-map key, plus a static field
 * typed as that class.
 */
package com.altazo.views.ui.custom_list;

public final class CustomListManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CustomListManagementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.custom_list.CustomListManagementViewModel";
}
