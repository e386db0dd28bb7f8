package com.altazo.views.ui.onboarding;

/**
 * Carries the class name used as the lazy key for the key module entry.
 */
public final class EmailAndPhoneEntryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key.
  static EmailAndPhoneEntryViewModel keepFieldType;

  /**
   * Must match the fully qualified name of EmailAndPhoneEntryViewModel.
   */
  public static String lazyClassKeyName = "com.altazo.views.ui.onboarding.EmailAndPhoneEntryViewModel";
}
