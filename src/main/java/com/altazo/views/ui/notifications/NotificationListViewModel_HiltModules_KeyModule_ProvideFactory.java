/*
 * Supplies KeyModule's boolean key-set entry through one shared, stateless factory instance.
 */
package com.altazo.views.ui.notifications;

import dagger.internal.Factory;

public final class NotificationListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NotificationListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NotificationListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating the instance until create() first reads it. JVM class
   * initialization makes that creation happen exactly once.
   */
  private static final class InstanceHolder {
    static final NotificationListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NotificationListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
