/*
 * Holds the name the lazy class key uses; it must equal GroupManagementViewModel's fully qualified
 * name.
 */
package com.altazo.views.ui.groups;

public final class GroupManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.groups.GroupManagementViewModel";

  static GroupManagementViewModel keepFieldType;
}
