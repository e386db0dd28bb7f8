/*
 * Supplies the true flag for this view model's key set entry by delegating to KeyModule.provide,
 * and create always returns one shared factory instance.
 */
package com.altazo.skylab_views.ui.chat.details;

import dagger.internal.Factory;

public final class SkylabChatDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SkylabChatDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SkylabChatDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first access, so the shared instance is created once, only
   * when create is first called.
   */
  private static final class InstanceHolder {
    static final SkylabChatDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SkylabChatDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
