/*
 * Exposes KeyModule's constant true as a Boolean factory. create hands out a single shared
 * instance, and get forwards to provide.
 */
package com.altazo.views.ui.stories.storysubmissionlist;

import dagger.internal.Factory;

public final class StorySubmissionListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StorySubmissionListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StorySubmissionListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays creating the shared instance until create first reads it. Class
   * initialization makes that creation happen only once.
   */
  private static final class InstanceHolder {
    static final StorySubmissionListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StorySubmissionListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
