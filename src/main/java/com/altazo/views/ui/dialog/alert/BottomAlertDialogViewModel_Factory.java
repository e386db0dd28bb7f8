/*
 * Builds BottomAlertDialogViewModel instances for Dagger. The factory keeps a provider of
 * SavedStateHandle, and each get() takes a fresh handle from it and hands it to newInstance, which
 * calls the view model's constructor.
 */
package com.altazo.views.ui.dialog.alert;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BottomAlertDialogViewModel_Factory implements Factory<BottomAlertDialogViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public BottomAlertDialogViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public BottomAlertDialogViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  /**
   * Wraps a javax.inject provider as a Dagger provider, so callers holding either provider type
   * end up in the same constructor.
   */
  public static BottomAlertDialogViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BottomAlertDialogViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static BottomAlertDialogViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BottomAlertDialogViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Static path that callers can use to build the view model directly from a handle they already
   * have.
   */
  public static BottomAlertDialogViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new BottomAlertDialogViewModel(savedStateHandle);
  }
}
