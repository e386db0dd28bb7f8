/*
 * Supplies the Boolean for KeyModule's key-set entry; both get() and provide() delegate to
 * KeyModule.provide, which returns true. create() always returns one shared instance, which is
 * enough because the factory holds no state.
 */
package com.altazo.skylab_views.ui.topic;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class TopicDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TopicDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the holder's single instance rather than allocating a new one, because every
    // instance would behave identically.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TopicDetailViewModel_HiltModules.KeyModule.provide();
  }

  // Java initializes this nested class on its first use, so INSTANCE is built once on the first
  // create() call and is published across threads without explicit locking.
  private static final class InstanceHolder {
    static final TopicDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TopicDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
