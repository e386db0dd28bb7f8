/*
 * Supplies KeyModule's presence flag as a Factory of Boolean: get() and provide() both delegate to
 * KeyModule.provide(). create() returns one shared instance, which the holder class initializes on
 * first access.
 */
package com.altazo.views.ui.chat.details;

import dagger.internal.Factory;

public final class ChatDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChatDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
