/*
 * Holds, as a string, the class name that serves as the lazy key for BindsModule.binds.
 */
package com.altazo.views.ui.livestream;

public final class LiveStreamListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LiveStreamListViewModel keepFieldType;

  public static String lazyClassKeyName =
      "com.altazo.views.ui.livestream.LiveStreamListViewModel";
}
