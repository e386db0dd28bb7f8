/*
 * Keeps the BindsModule map key as a class-name string plus a typed field.
 */
package com.altazo.views.ui.achievements;

public final class BadgesEarnedViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BadgesEarnedViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.achievements.BadgesEarnedViewModel";
}
