/*
 * Holds the fully qualified class name used as the lazy map key for the MineFeedListViewModel
 * binding.
 */
package com.altazo.views.ui.feed;

public final class MineFeedListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.altazo.views.ui.feed.MineFeedListViewModel";

  static MineFeedListViewModel keepFieldType;
}
