/*
 * Exposes the KeyModule boolean to Dagger as a Factory. get() and the static provide() both
 * delegate to EmailEntryViewModel_HiltModules.KeyModule.provide(), and create() hands out one
 * shared instance.
 */
package com.altazo.views.ui.onboarding;

import dagger.internal.Factory;

public final class EmailEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmailEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmailEntryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized by the JVM only when INSTANCE is first read. This gives a
   * lazily built singleton with thread-safe initialization and no locking.
   */
  private static final class InstanceHolder {
    static final EmailEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmailEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
