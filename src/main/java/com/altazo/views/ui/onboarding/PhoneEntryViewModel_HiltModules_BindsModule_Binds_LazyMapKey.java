package com.altazo.views.ui.onboarding;

/**
 * Carries the class name used as the lazy key for the binds entry.
 */
public final class PhoneEntryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key.
  static PhoneEntryViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of PhoneEntryViewModel.
   */
  public static String lazyClassKeyName = "com.altazo.views.ui.onboarding.PhoneEntryViewModel";
}
