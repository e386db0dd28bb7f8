/*
 * Supplies the key-set value for PeopleSearchViewModel. get() boxes the result of provide(), which
 * delegates to KeyModule.provide(), and create() hands out one shared instance.
 */
package com.altazo.views.ui.user.search;

import dagger.internal.Factory;

public final class PeopleSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PeopleSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PeopleSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder is initialized once, on the first create() call.
   */
  private static final class InstanceHolder {
    static final PeopleSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PeopleSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
