/*
 * Holds PollsManagementViewModel's fully qualified name beside an unassigned field of that type.
 */
package com.altazo.skylab_views.ui.polls;

public final class PollsManagementViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PollsManagementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.polls.PollsManagementViewModel";
}
