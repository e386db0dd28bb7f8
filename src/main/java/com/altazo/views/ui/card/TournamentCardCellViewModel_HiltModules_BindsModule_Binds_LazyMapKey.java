/*
 * Keeps the view model type referenced and records the class name string that serves as its lazy
 * map key.
 */
package com.altazo.views.ui.card;

public final class TournamentCardCellViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TournamentCardCellViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.card.TournamentCardCellViewModel";
}
