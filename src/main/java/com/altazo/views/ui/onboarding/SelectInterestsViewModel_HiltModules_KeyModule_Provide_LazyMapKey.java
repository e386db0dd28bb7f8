/*
 * Holds the view model's class name as a string for lazy map keying, plus a static field typed as
 * that class.
 */
package com.altazo.views.ui.onboarding;

public final class SelectInterestsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SelectInterestsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.onboarding.SelectInterestsViewModel";
}
