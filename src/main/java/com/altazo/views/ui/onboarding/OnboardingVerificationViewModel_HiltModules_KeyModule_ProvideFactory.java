/*
 * Turns the OnboardingVerificationViewModel KeyModule value into a Dagger Factory. get() returns
 * the boxed result of provide(), which just forwards to the module's static method. create()
 * reuses one shared instance rather than allocating per call.
 */
package com.altazo.views.ui.onboarding;

import dagger.internal.Factory;

public final class OnboardingVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnboardingVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnboardingVerificationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder defers building INSTANCE until create() first reads it, and JVM class
   * initialization makes this lazy singleton thread-safe.
   */
  private static final class InstanceHolder {
    static final OnboardingVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnboardingVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
