/*
 * Exposes the MembersListViewModel key-set marker to Dagger through a single lazily created
 * factory. create() always returns the InstanceHolder instance, and get() returns the boxed result
 * of KeyModule.provide().
 */
package com.altazo.views.ui.members;

import dagger.internal.Factory;

public final class MembersListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MembersListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MembersListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MembersListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembersListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
