/*
 * Holds the name of the key that KeyModule contributes under; it must equal the view model's fully
 * qualified name.
 */
package com.altazo.views.ui.groups;

public final class GroupManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.groups.GroupManagementViewModel";

  static GroupManagementViewModel keepFieldType;
}
