/*
 * Holds the view model's class name as a string for lazy map keying, plus a static field whose
 * declared type references that class.
 */
package com.altazo.views.ui.onboarding;

public final class SelectInterestsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SelectInterestsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.onboarding.SelectInterestsViewModel";
}
