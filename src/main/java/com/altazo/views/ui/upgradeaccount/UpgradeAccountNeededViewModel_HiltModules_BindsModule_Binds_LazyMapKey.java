/*
 * Records the view model's fully qualified name as a string for the BindsModule map key. The typed
 * field keeps the class referenced so the string and the class stay in step.
 */
package com.altazo.views.ui.upgradeaccount;

public final class UpgradeAccountNeededViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UpgradeAccountNeededViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.upgradeaccount.UpgradeAccountNeededViewModel";
}
