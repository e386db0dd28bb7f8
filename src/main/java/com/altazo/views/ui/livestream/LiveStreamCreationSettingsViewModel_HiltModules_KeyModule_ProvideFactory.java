/*
 * Supplies the KeyModule marker value through Dagger. get() and the static provide() both return
 * KeyModule.provide(), which is true. create() returns one shared instance because the factory
 * holds no state.
 */
package com.altazo.views.ui.livestream;

import dagger.internal.Factory;

public final class LiveStreamCreationSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveStreamCreationSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LiveStreamCreationSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder-class idiom: the instance is built on the first create() call, and class
     * initialization makes that creation thread-safe.
     */
    static final LiveStreamCreationSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveStreamCreationSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
