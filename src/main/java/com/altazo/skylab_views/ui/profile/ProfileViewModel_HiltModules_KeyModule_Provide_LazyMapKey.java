/*
 * Holds the string map key that names ProfileViewModel for the KeyModule entry.
 */
package com.altazo.skylab_views.ui.profile;

public final class ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ProfileViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.profile.ProfileViewModel";
}
