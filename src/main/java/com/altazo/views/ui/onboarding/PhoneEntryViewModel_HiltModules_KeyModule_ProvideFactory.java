/*
 * Wraps the PhoneEntryViewModel KeyModule value as a Dagger Factory. Both get() and the static
 * provide() delegate to PhoneEntryViewModel_HiltModules.KeyModule.provide(), and create() returns
 * one shared instance.
 */
package com.altazo.views.ui.onboarding;

import dagger.internal.Factory;

public final class PhoneEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhoneEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhoneEntryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when the holder class is first initialized, which the JVM performs once
   * and thread-safely.
   */
  private static final class InstanceHolder {
    static final PhoneEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
