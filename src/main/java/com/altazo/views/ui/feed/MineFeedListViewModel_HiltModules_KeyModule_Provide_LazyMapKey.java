/*
 * Holds the fully qualified class name used as the lazy map key for the key set entry of
 * MineFeedListViewModel.
 */
package com.altazo.views.ui.feed;

public final class MineFeedListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.feed.MineFeedListViewModel";

  static MineFeedListViewModel keepFieldType;
}
