/*
 * Holds the fully qualified view model class name used as the lazy key for the KeyModule entry. It
 * also holds a static field typed as that class.
 */
package com.altazo.skylab_views.ui.tournaments;

public final class TournamentManagementViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TournamentManagementViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.skylab_views.ui.tournaments.TournamentManagementViewModel";
}
