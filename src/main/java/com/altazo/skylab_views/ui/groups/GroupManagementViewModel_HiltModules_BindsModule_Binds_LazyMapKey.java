/*
 * Holds the class-name string for the binding's lazy map key. The string must match
 * GroupManagementViewModel's actual package and name.
 */
package com.altazo.skylab_views.ui.groups;

public final class GroupManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GroupManagementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.groups.GroupManagementViewModel";
}
