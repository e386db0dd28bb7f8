/*
 * Supplies the KeyModule entry as a Factory<Boolean>, where get() boxes the always-true result of
 * KeyModule.provide(). Its create() method returns one shared instance held in a nested class,
 * which Java initializes on first access.
 */
package com.altazo.skylab_views.ui.tournaments;

import dagger.internal.Factory;

public final class TournamentContentDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TournamentContentDetailViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TournamentContentDetailViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TournamentContentDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TournamentContentDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
