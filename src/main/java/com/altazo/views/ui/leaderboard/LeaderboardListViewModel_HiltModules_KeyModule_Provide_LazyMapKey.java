/*
 * Holds the key-set class name as a string, with keepFieldType keeping the class referenced.
 */
package com.altazo.views.ui.leaderboard;

public final class LeaderboardListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LeaderboardListViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.leaderboard.LeaderboardListViewModel";
}
