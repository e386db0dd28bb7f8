/*
 * Keeps the view model type referenced and records the class name string used as its lazy map key.
 */
package com.altazo.views.ui.card;

public final class CommentCardCellViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CommentCardCellViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.card.CommentCardCellViewModel";
}
