/*
 * Exposes KeyModule.provide as a Dagger factory. create() always returns one shared instance, and
 * get() boxes the constant true.
 */
package com.altazo.views.ui.stories.management;

import dagger.internal.Factory;

public final class StoryManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoryManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoryManagementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first access, which gives a lazy, thread-safe singleton
   * under JVM class-initialization rules.
   */
  private static final class InstanceHolder {
    static final StoryManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoryManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
