/*
 * Holds, as a string, the lazy class key name for KeyModule.provide.
 */
package com.altazo.views.ui.livestream;

public final class LiveStreamViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LiveStreamViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.livestream.LiveStreamViewModel";
}
