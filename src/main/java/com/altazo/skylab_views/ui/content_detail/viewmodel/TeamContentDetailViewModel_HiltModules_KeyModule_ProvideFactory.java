/*
 * Supplies the key-set marker value for the view model by delegating to KeyModule.provide, and
 * shares one stateless instance across callers.
 */
package com.altazo.skylab_views.ui.content_detail.viewmodel;

import dagger.internal.Factory;

public final class TeamContentDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeamContentDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeamContentDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the single instance until create() first touches it, and class
   * initialisation creates it only once even under concurrent calls.
   */
  private static final class InstanceHolder {
    static final TeamContentDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamContentDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
