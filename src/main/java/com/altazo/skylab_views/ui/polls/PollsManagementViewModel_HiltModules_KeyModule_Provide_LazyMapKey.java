/*
 * Pairs the PollsManagementViewModel type with its class-name string for the KeyModule entry.
 */
package com.altazo.skylab_views.ui.polls;

public final class PollsManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PollsManagementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.polls.PollsManagementViewModel";
}
