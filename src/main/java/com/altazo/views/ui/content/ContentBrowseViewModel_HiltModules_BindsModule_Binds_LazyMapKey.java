/*
 * Holds the class name used as the lazy map key for BindsModule.binds; it must equal
 * ContentBrowseViewModel's fully qualified name.
 */
package com.altazo.views.ui.content;

public final class ContentBrowseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.content.ContentBrowseViewModel";

  static ContentBrowseViewModel keepFieldType;
}
