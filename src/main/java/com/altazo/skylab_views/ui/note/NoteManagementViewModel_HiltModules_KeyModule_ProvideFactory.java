/*
 * Wraps KeyModule.provide() as a Factory<Boolean>. create() hands out one shared instance, and
 * get() boxes the true returned by provide().
 */
package com.altazo.skylab_views.ui.note;

import dagger.internal.Factory;

public final class NoteManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NoteManagementViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NoteManagementViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads on the first create() call, which is when the single instance is built.
   */
  private static final class InstanceHolder {
    static final NoteManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NoteManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
