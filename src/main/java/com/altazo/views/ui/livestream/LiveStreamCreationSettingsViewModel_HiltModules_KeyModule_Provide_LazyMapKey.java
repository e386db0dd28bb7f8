/*
 * Holds, as a string, the class name used as the lazy map key for KeyModule.provide, matching the
 * BindsModule key.
 */
package com.altazo.views.ui.livestream;

public final class LiveStreamCreationSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LiveStreamCreationSettingsViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.altazo.views.ui.livestream.LiveStreamCreationSettingsViewModel";
}
