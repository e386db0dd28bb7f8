/*
 * Keeps the KeyModule map key as a class-name string plus a typed field.
 */
package com.altazo.views.ui.account;

public final class AccountSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AccountSettingsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.account.AccountSettingsViewModel";
}
