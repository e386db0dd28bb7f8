/*
 * Builds AlertDialogViewModel instances for Dagger. The factory keeps a provider of
 * SavedStateHandle, and each get() asks that provider for a handle and passes it to newInstance,
 * which calls the view model's constructor.
 */
package com.altazo.views.ui.dialog.alert;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AlertDialogViewModel_Factory implements Factory<AlertDialogViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public AlertDialogViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public AlertDialogViewModel get() {
    return newInstance(savedStateHandleProvider.get());
  }

  /**
   * Wraps a javax.inject provider as a Dagger provider, so callers holding either provider type
   * reach the same constructor.
   */
  public static AlertDialogViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AlertDialogViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider));
  }

  public static AlertDialogViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new AlertDialogViewModel_Factory(savedStateHandleProvider);
  }

  /**
   * Static path that callers can use to build the view model directly from a handle they already
   * have, without a provider.
   */
  public static AlertDialogViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new AlertDialogViewModel(savedStateHandle);
  }
}
