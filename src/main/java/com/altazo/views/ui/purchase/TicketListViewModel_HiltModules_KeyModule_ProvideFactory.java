/*
 * Supplies the Boolean key-set entry for TicketListViewModel. It calls KeyModule.provide, which
 * always returns true, through one factory instance that is created lazily and shared.
 */
package com.altazo.views.ui.purchase;

import dagger.internal.Factory;

public final class TicketListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TicketListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class is initialized once, on first access, so each call yields the same
    // instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TicketListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TicketListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TicketListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
