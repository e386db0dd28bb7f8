/*
 * Supplies true for the comments view model's key set entry by calling KeyModule.provide, and
 * create always hands out one shared instance.
 */
package com.altazo.skylab_views.ui.comment;

import dagger.internal.Factory;

public final class CommentsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CommentsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CommentsListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Initialized when create first reads it, so the single instance is built lazily, once.
   */
  private static final class InstanceHolder {
    static final CommentsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
