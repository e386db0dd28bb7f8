/*
 * Pairs the lazy class key string for the KeyModule entry with a static field whose only role is
 * to reference ScheduleViewModel's type.
 */
package com.altazo.views.ui.schedule;

public final class ScheduleViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static ScheduleViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.schedule.ScheduleViewModel";
}
