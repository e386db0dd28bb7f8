/*
 * Pairs the PollsEditableCellViewModel type with its class-name string for the KeyModule entry.
 */
package com.altazo.skylab_views.ui.polls;

public final class PollsEditableCellViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PollsEditableCellViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.polls.PollsEditableCellViewModel";
}
