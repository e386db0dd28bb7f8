package com.altazo.app.ui.schedule;

/**
 * Holds the class name used as the lazy map key for {@link GameScheduleViewModel}.
 */
public final class GameScheduleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps a field of the view model's type so the class stays referenced alongside the string key.
   */
  @SuppressWarnings("unused")
  static GameScheduleViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified class name, or the lazy key lookup misses it.
   */
  public static String lazyClassKeyName = "com.altazo.app.ui.schedule.GameScheduleViewModel";
}
