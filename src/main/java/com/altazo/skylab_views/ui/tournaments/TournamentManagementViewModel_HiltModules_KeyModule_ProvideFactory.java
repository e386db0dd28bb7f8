/*
 * Supplies the KeyModule entry as a Factory<Boolean> whose get() boxes the always-true result of
 * KeyModule.provide(). The create() method returns one shared instance from a nested holder class,
 * which Java initializes on first access.
 */
package com.altazo.skylab_views.ui.tournaments;

import dagger.internal.Factory;

public final class TournamentManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TournamentManagementViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TournamentManagementViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TournamentManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TournamentManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
