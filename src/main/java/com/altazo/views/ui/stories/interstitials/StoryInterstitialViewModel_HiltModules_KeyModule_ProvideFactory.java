/*
 * Exposes KeyModule.provide(), which returns true, as a shared Factory<Boolean>. The value records
 * the interstitial view model in Hilt's key set.
 */
package com.altazo.views.ui.stories.interstitials;

import dagger.internal.Factory;

public final class StoryInterstitialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoryInterstitialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoryInterstitialViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Built once, lazily, when create() first touches this holder.
   */
  private static final class InstanceHolder {
    static final StoryInterstitialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoryInterstitialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
