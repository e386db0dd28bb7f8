/*
 * Holds, as a string, the lazy class key name for BindsModule.binds.
 */
package com.altazo.views.ui.livestream;

public final class LiveStreamViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LiveStreamViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.livestream.LiveStreamViewModel";
}
