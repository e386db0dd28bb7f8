package com.altazo.views.ui.onboarding;

/**
 * Carries the class name used as the lazy key for the key module entry.
 */
public final class OnboardingVerificationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key.
  static OnboardingVerificationViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of OnboardingVerificationViewModel.
   */
  public static String lazyClassKeyName = "com.altazo.views.ui.onboarding.OnboardingVerificationViewModel";
}
