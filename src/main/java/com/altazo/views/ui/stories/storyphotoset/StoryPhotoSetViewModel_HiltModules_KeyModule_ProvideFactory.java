/*
 * Exposes KeyModule.provide as a Factory of Boolean through one shared instance. get boxes the
 * result, which is always true, because provide delegates straight to KeyModule.
 */
package com.altazo.views.ui.stories.storyphotoset;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoryPhotoSetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoryPhotoSetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoryPhotoSetViewModel_HiltModules.KeyModule.provide();
  }

  // Defers creating INSTANCE until create first touches this holder, and relies on JVM class
  // initialization to run it once.
  private static final class InstanceHolder {
    static final StoryPhotoSetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoryPhotoSetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
