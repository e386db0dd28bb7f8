/*
 * Exposes KeyModule.provide as a Factory<Boolean>, so get() always returns the boxed true from
 * that method.
 */
package com.altazo.views.ui.comment;

import dagger.internal.Factory;

@SuppressWarnings("unused")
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
   * The holder class is only initialised on the first call to create(). That makes the single
   * instance lazy, and the JVM's class initialisation rules make creating it thread-safe.
   */
  private static final class InstanceHolder {
    static final CommentsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
