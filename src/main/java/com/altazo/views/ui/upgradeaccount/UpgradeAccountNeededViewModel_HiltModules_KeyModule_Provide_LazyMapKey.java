/*
 * Records the view model's class name as a string for the KeyModule map key. The typed field keeps
 * the class referenced to match the string.
 */
package com.altazo.views.ui.upgradeaccount;

public final class UpgradeAccountNeededViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UpgradeAccountNeededViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.upgradeaccount.UpgradeAccountNeededViewModel";
}
