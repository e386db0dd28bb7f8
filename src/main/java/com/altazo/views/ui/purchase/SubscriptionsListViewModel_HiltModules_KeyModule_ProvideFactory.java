/*
 * Provides the Boolean key-set entry for SubscriptionsListViewModel. It delegates to
 * KeyModule.provide, which always returns true, and uses one lazily created, shared factory
 * instance.
 */
package com.altazo.views.ui.purchase;

import dagger.internal.Factory;

public final class SubscriptionsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SubscriptionsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holder initialization runs once, on first access to INSTANCE, so repeated calls get the same
    // object.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SubscriptionsListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SubscriptionsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SubscriptionsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
