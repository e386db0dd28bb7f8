/*
 * Holds the fully qualified class name that serves as the lazy map key for the FeedListViewModel
 * binding.
 */
package com.altazo.views.ui.feed;

public final class FeedListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.feed.FeedListViewModel";

  static FeedListViewModel keepFieldType;
}
