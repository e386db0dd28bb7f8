/*
 * Wraps KeyModule.provide as a Factory, so get and provide both return true, with get boxing it as
 * Boolean.
 */
package com.altazo.skylab_views.ui.chat;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManageBroadcastChatViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ManageBroadcastChatViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManageBroadcastChatViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder on first use, so the single shared factory that create returns
  // is built lazily and exactly once.
  private static final class InstanceHolder {
    static final ManageBroadcastChatViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManageBroadcastChatViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
