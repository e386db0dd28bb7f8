/*
 * Class-name string key for the interstitial view model's key-set binding.
 */
package com.altazo.views.ui.stories.interstitials;

public final class StoryInterstitialViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StoryInterstitialViewModel keepFieldType;

  public static String lazyClassKeyName = "com.altazo.views.ui.stories.interstitials.StoryInterstitialViewModel";
}
