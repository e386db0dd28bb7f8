/*
 * Supplies KeyModule's constant true as a boxed Boolean through one shared factory. create()
 * returns the holder's instance, which the JVM initializes once on first access, so every caller
 * gets the same object. get() autoboxes the result of provide().
 */
package com.altazo.skylab_views.ui.polls;

import dagger.internal.Factory;

public final class PollsEditableCellViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PollsEditableCellViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PollsEditableCellViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PollsEditableCellViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PollsEditableCellViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
