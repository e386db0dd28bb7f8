/*
 * Supplies KeyModule's key set entry as a boxed Boolean. create() returns the single instance held
 * in InstanceHolder, which the JVM creates on first access, so repeated calls share one factory.
 */
package com.altazo.views.ui.friend;

import dagger.internal.Factory;

public final class FriendsListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FriendsListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FriendsListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final FriendsListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FriendsListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
