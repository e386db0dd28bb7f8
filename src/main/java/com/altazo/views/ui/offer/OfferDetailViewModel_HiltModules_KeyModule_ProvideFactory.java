/*
 * Supplies KeyModule's boolean key-set entry through one shared factory that holds no state.
 */
package com.altazo.views.ui.offer;

import dagger.internal.Factory;

public final class OfferDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OfferDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OfferDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom creates the single instance lazily on the first create() call, and class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final OfferDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OfferDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
