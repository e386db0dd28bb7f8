/*
 * Exposes KeyModule's marker value as a Dagger Factory. create() returns a single shared instance,
 * and get() boxes the constant that provide() obtains from KeyModule.provide().
 */
package com.altazo.common.compose.ui.calendar;

import dagger.internal.Factory;

public final class DatePickerDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DatePickerDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DatePickerDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes INSTANCE once, the first time create() reaches this holder.
   */
  private static final class InstanceHolder {
    static final DatePickerDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DatePickerDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
