package com.altazo.views.ui.onboarding;

import dagger.internal.Factory;

/**
 * Returns the always-true key flag for EmailAndPhoneEntryViewModel; the factory has no state, so one
 * shared instance serves all calls.
 */
public final class EmailAndPhoneEntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EmailAndPhoneEntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EmailAndPhoneEntryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class creates the single instance on first use of create.
   */
  private static final class InstanceHolder {
    static final EmailAndPhoneEntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EmailAndPhoneEntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
