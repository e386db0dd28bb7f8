/*
 * Records the class name string used as the key set's lazy map key and keeps the view model type
 * referenced.
 */
package com.altazo.views.ui.card;

public final class TournamentVotesCardCellViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TournamentVotesCardCellViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.card.TournamentVotesCardCellViewModel";
}
