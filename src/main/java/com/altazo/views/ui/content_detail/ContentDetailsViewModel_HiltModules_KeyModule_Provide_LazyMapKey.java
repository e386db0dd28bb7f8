/*
 * Holds the class name used as the lazy map key for KeyModule.provide; it must equal
 * ContentDetailsViewModel's fully qualified name.
 */
package com.altazo.views.ui.content_detail;

public final class ContentDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.content_detail.ContentDetailsViewModel";

  static ContentDetailsViewModel keepFieldType;
}
