/*
 * Stores the view model's class name as a string for the BindsModule lazy key. The typed field
 * keeps the class referenced.
 */
package com.altazo.views.ui.upgradeaccount;

public final class UpgradeYourAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UpgradeYourAccountViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.upgradeaccount.UpgradeYourAccountViewModel";
}
