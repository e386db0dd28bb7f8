package com.altazo.views.ui.onboarding;

/**
 * Carries the class name used as the lazy key for the binds entry.
 */
public final class EmailAndPhoneEntryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  // Keeps the view model type referenced for the lazy class key.
  static EmailAndPhoneEntryViewModel keepFieldType;

  /**
   * Must equal the fully qualified name of EmailAndPhoneEntryViewModel or the key will not match.
   */
  public static String lazyClassKeyName = "com.altazo.views.ui.onboarding.EmailAndPhoneEntryViewModel";
}
