/*
 * Holds the class-name string for the key-set entry's lazy map key. The string must match
 * GroupManagementViewModel's actual package and name.
 */
package com.altazo.skylab_views.ui.groups;

public final class GroupManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GroupManagementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.groups.GroupManagementViewModel";
}
