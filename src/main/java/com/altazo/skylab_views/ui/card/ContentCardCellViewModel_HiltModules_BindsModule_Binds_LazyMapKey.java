/*
 * Holds the class name that serves as ContentCardCellViewModel's lazy map key.
 */
package com.altazo.skylab_views.ui.card;

public final class ContentCardCellViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.card.ContentCardCellViewModel";

  static ContentCardCellViewModel keepFieldType;
}
