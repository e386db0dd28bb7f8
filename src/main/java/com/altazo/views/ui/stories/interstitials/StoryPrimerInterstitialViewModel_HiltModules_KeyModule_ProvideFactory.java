/*
 * Returns the boxed true from KeyModule.provide() as a Factory<Boolean>, marking the primer view
 * model in Hilt's key set. create() always returns the same instance.
 */
package com.altazo.views.ui.stories.interstitials;

import dagger.internal.Factory;

public final class StoryPrimerInterstitialViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoryPrimerInterstitialViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoryPrimerInterstitialViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Created on the first create() call through the JVM's one-time class initialisation.
   */
  private static final class InstanceHolder {
    static final StoryPrimerInterstitialViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoryPrimerInterstitialViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
