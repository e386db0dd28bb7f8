/*
 * Wraps KeyModule.provide() in a Dagger Factory of Boolean. create() always returns one shared
 * instance, which InstanceHolder builds on first access, and get() boxes the constant true.
 */
package com.altazo.views.ui.stories.storytakepreview;

import dagger.internal.Factory;

public final class StoryTakePreviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoryTakePreviewViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoryTakePreviewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final StoryTakePreviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoryTakePreviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
