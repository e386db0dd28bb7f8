/*
 * Holds the class-name string for the key-set entry's lazy map key. The string must match
 * GroupSelectionViewModel's actual package and name.
 */
package com.altazo.skylab_views.ui.groups;

public final class GroupSelectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static GroupSelectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.groups.GroupSelectionViewModel";
}
