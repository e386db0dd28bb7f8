/*
 * Holds the lazy map key: lazyClassKeyName is the class's qualified name, and keepFieldType keeps
 * the type referenced.
 */
package com.altazo.views.ui.leaderboard;

public final class LeaderboardListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LeaderboardListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.leaderboard.LeaderboardListViewModel";
}
