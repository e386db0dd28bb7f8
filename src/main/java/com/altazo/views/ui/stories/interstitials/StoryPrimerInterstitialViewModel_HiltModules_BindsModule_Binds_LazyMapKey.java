/*
 * Keeps the primer view model's class name as a string, matching its @LazyClassKey binding.
 */
package com.altazo.views.ui.stories.interstitials;

public final class StoryPrimerInterstitialViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StoryPrimerInterstitialViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.stories.interstitials.StoryPrimerInterstitialViewModel";
}
