/*
 * Exposes the constant key-set flag from KeyModule.provide as a Factory. Its get method boxes that
 * true into a Boolean. create always returns one shared instance held in a nested holder class.
 */
package com.altazo.views.ui.content_detail.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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

  private static final class InstanceHolder {
    /**
     * The holder class is initialized only on the first create call. The JVM runs that
     * initialization once and makes it thread-safe, so every later call returns this same object.
     */
    static final TeamContentDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeamContentDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
