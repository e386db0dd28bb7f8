/*
 * Holds, as a string, the class name used as the lazy map key for BindsModule.binds.
 */
package com.altazo.views.ui.livestream;

public final class LiveStreamCreationSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LiveStreamCreationSettingsViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.altazo.views.ui.livestream.LiveStreamCreationSettingsViewModel";
}
