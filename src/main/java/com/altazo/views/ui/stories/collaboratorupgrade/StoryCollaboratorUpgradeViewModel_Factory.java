/*
 * Builds StoryCollaboratorUpgradeViewModel for Dagger. Each get() call reads the saved state
 * handle and then the application from their providers and passes both to newInstance, which calls
 * the constructor. The javax.inject create overload wraps both providers with
 * Providers.asDaggerProvider, while the other overload passes them through unchanged.
 */
package com.altazo.views.ui.stories.collaboratorupgrade;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class StoryCollaboratorUpgradeViewModel_Factory implements Factory<StoryCollaboratorUpgradeViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  public StoryCollaboratorUpgradeViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StoryCollaboratorUpgradeViewModel get() {
    // The saved state is fetched before the application because arguments evaluate left to right.
    // A throwing provider stops construction.
    return newInstance(savedStateHandleProvider.get(), applicationProvider.get());
  }

  public static StoryCollaboratorUpgradeViewModel_Factory create(
      javax.inject.Provider<SavedStateHandle> savedStateHandleProvider,
      javax.inject.Provider<Application> applicationProvider) {
    return new StoryCollaboratorUpgradeViewModel_Factory(Providers.asDaggerProvider(savedStateHandleProvider), Providers.asDaggerProvider(applicationProvider));
  }

  public static StoryCollaboratorUpgradeViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider) {
    return new StoryCollaboratorUpgradeViewModel_Factory(savedStateHandleProvider, applicationProvider);
  }

  /**
   * Usable without providers when both values are already at hand.
   */
  public static StoryCollaboratorUpgradeViewModel newInstance(SavedStateHandle savedStateHandle,
      Application application) {
    return new StoryCollaboratorUpgradeViewModel(savedStateHandle, application);
  }
}
