/*
 * Names the key-set entry's class as a string, and keepFieldType keeps that type from being
 * stripped.
 */
package com.altazo.views.ui.interests;

public final class ContentInterestsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ContentInterestsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.interests.ContentInterestsViewModel";
}
