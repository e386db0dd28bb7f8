/*
 * Holds PollsEditableCellViewModel's fully qualified name beside an unassigned field of that type.
 */
package com.altazo.skylab_views.ui.polls;

public final class PollsEditableCellViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PollsEditableCellViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.polls.PollsEditableCellViewModel";
}
