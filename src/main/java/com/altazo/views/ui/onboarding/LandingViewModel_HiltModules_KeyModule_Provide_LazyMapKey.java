package com.altazo.views.ui.onboarding;

/**
 * Carries the class name for the key module map key.
 */
public final class LandingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key.
  static LandingViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of LandingViewModel.
   */
  public static String lazyClassKeyName = "com.altazo.views.ui.onboarding.LandingViewModel";
}
