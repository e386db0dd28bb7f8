/*
 * Exposes KeyModule's constant true as a Boolean factory. create always returns one shared
 * instance, and get delegates to provide.
 */
package com.altazo.views.ui.stories.storyreviewlist;

import dagger.internal.Factory;

public final class StoryReviewListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoryReviewListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoryReviewListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the shared instance until create first reads it. Class
   * initialization guarantees it is built only once.
   */
  private static final class InstanceHolder {
    static final StoryReviewListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoryReviewListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
