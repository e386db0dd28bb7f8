/*
 * Holds DistrictManagementViewModel's fully qualified name as the string key for the lazily keyed
 * KeyModule map entry.
 */
package com.altazo.views.ui.districts;

public final class DistrictManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.districts.DistrictManagementViewModel";

  static DistrictManagementViewModel keepFieldType;
}
