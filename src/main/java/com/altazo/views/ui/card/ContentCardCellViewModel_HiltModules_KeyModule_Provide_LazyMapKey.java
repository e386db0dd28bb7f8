/*
 * Records the class name used as the key set's lazy map key and keeps the view model type
 * referenced.
 */
package com.altazo.views.ui.card;

public final class ContentCardCellViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ContentCardCellViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.card.ContentCardCellViewModel";
}
