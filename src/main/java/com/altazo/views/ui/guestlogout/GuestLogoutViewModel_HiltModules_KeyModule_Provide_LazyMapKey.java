/*
 * Holds the class-name string keying GuestLogoutViewModel's entry in the Hilt view model key set.
 */
package com.altazo.views.ui.guestlogout;

public final class GuestLogoutViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.guestlogout.GuestLogoutViewModel";

  static GuestLogoutViewModel keepFieldType;
}
