/*
 * Exposes KeyModule's true marker as a Dagger Factory of Boolean. create always returns one shared
 * instance held in a nested holder class, which the JVM initialises once on first use, and get
 * simply delegates to the static provide.
 */
package com.altazo.views.ui.stories.retakes;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StoryRetakesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoryRetakesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoryRetakesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StoryRetakesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoryRetakesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
