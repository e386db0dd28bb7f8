/*
 * Exposes KeyModule's Boolean marker as a Dagger factory. create() returns one shared instance,
 * which InstanceHolder builds on first access using the JVM's class initialization guarantee.
 */
package com.altazo.skylab_views.ui.card;

import dagger.internal.Factory;

public final class ActivityCardCellViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ActivityCardCellViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ActivityCardCellViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ActivityCardCellViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActivityCardCellViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
