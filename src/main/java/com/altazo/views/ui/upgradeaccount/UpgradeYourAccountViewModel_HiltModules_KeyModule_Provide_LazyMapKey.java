/*
 * Stores the class name as a string for the KeyModule lazy key. The typed field keeps the class
 * referenced.
 */
package com.altazo.views.ui.upgradeaccount;

public final class UpgradeYourAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UpgradeYourAccountViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.upgradeaccount.UpgradeYourAccountViewModel";
}
