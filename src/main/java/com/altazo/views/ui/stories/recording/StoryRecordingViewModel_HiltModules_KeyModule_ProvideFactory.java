/*
 * Wraps KeyModule.provide as a Dagger factory. create() always returns one shared instance, and
 * get() boxes the constant true.
 */
package com.altazo.views.ui.stories.recording;

import dagger.internal.Factory;

public final class StoryRecordingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoryRecordingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoryRecordingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first use, which gives a lazy, thread-safe singleton under
   * JVM class-initialization rules.
   */
  private static final class InstanceHolder {
    static final StoryRecordingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoryRecordingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
