/*
 * Supplies, as a Factory<Boolean>, the boxed result of KeyModule.provide(), which returns true.
 * That value marks the upgrade view model in Hilt's key set. create() hands out one shared
 * instance.
 */
package com.altazo.views.ui.stories.collaboratorupgrade;

import dagger.internal.Factory;

public final class StoryCollaboratorUpgradeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StoryCollaboratorUpgradeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StoryCollaboratorUpgradeViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM runs this holder's initialisation once, on the first create() call.
   */
  private static final class InstanceHolder {
    static final StoryCollaboratorUpgradeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StoryCollaboratorUpgradeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
