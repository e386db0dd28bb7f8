/*
 * Supplies TimePickerDialogViewModel instances to Dagger, each constructed with a SavedStateHandle
 * from a provider. Every get() fetches a handle and passes it to newInstance, so each call builds
 * a new view model. Which handle arrives depends on the provider the caller passed to create.
 */
package com.altazo.common.compose.ui.calendar;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TimePickerDialogViewModel_Factory implements Factory<TimePickerDialogViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public TimePickerDialogViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public TimePickerDialogViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  /**
   * Adapts a javax.inject provider with Providers.asDaggerProvider before storing it.
   */
  public static TimePickerDialogViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TimePickerDialogViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static TimePickerDialogViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new TimePickerDialogViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Builds the view model directly from a given handle, bypassing the provider.
   */
  public static TimePickerDialogViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new TimePickerDialogViewModel(savedStateHandle);
  }
}
