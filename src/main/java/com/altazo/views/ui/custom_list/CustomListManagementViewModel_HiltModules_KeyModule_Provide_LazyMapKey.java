/*
 * Holds the view model's fully qualified class name for the key-set entry, plus a static field
 * typed as that class.
 */
package com.altazo.views.ui.custom_list;

public final class CustomListManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static CustomListManagementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.custom_list.CustomListManagementViewModel";
}
