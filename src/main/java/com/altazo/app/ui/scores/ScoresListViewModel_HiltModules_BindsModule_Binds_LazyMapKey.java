package com.altazo.app.ui.scores;

/**
 * Holds the class name used as the lazy map key for {@link ScoresListViewModel}.
 */
public final class ScoresListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps a field of the view model's type so the class stays referenced alongside the string key.
   */
  @SuppressWarnings("unused")
  static ScoresListViewModel keepFieldType;

  /**
   * Must match the view model's fully qualified class name, or the lazy key lookup misses it.
   */
  public static String lazyClassKeyName = "com.altazo.app.ui.scores.ScoresListViewModel";
}
