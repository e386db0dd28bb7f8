/*
 * Names ProfileViewModel by its fully qualified string, for use as its map key.
 */
package com.altazo.views.ui.profile;

public final class ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.profile.ProfileViewModel";
}
