/*
 * Exposes KeyModule.provide() as a Dagger Factory of Boolean. create() always returns the one
 * instance held in InstanceHolder, and get() boxes the constant true.
 */
package com.altazo.views.ui.stories.storysubmissionpicker;

import dagger.internal.Factory;

public final class StorySubmissionPickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StorySubmissionPickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StorySubmissionPickerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM creates INSTANCE on first access to this holder, which means on the first create()
   * call.
   */
  private static final class InstanceHolder {
    static final StorySubmissionPickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StorySubmissionPickerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
