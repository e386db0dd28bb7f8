/*
 * Wraps KeyModule's constant true marker as a Dagger Factory of Boolean. create hands out one
 * shared instance from a nested holder class, which the JVM initialises once on first use, and get
 * forwards to the static provide.
 */
package com.altazo.views.ui.stories.storycreatepost;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoryFinalReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoryFinalReviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoryFinalReviewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StoryFinalReviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoryFinalReviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
