/*
 * Holds the fully qualified class name that serves as the lazy map key for the key set entry of
 * FeedListViewModel.
 */
package com.altazo.views.ui.feed;

public final class FeedListViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.feed.FeedListViewModel";

  static FeedListViewModel keepFieldType;
}
