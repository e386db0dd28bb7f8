/*
 * Holds the class-name string that serves as the lazy map key for BindsModule's entry.
 */
package com.altazo.app.ui.scores.detail;

public final class ScoreDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.app.ui.scores.detail.ScoreDetailViewModel";

  static ScoreDetailViewModel keepFieldType;
}
