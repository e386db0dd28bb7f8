/*
 * Gives the lazy map key as a class-name string, and keepFieldType keeps the type referenced.
 */
package com.altazo.views.ui.interests;

public final class ContentInterestsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ContentInterestsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.interests.ContentInterestsViewModel";
}
