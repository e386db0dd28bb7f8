/*
 * Creates OnboardingVerificationViewModel instances for Dagger from a single Application provider.
 * get() resolves the Application and passes it to newInstance, which calls the constructor. The
 * two create overloads differ only in whether the incoming provider is a javax.inject one, which
 * is first wrapped by Providers.asDaggerProvider.
 */
package com.altazo.views.ui.onboarding;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OnboardingVerificationViewModel_Factory implements Factory<OnboardingVerificationViewModel> {
  private final Provider<Application> applicationProvider;

  public OnboardingVerificationViewModel_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OnboardingVerificationViewModel get() {
    // A new view model is constructed on every call; whether the Application object is shared
    // depends only on the provider.
    return newInstance(applicationProvider.get());
  }

  public static OnboardingVerificationViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider) {
    return new OnboardingVerificationViewModel_Factory(Providers.asDaggerProvider(applicationProvider));
  }

  public static OnboardingVerificationViewModel_Factory create(
      Provider<Application> applicationProvider) {
    return new OnboardingVerificationViewModel_Factory(applicationProvider);
  }

  /**
   * Direct construction path for callers that already hold an Application, bypassing the stored
   * provider entirely.
   */
  public static OnboardingVerificationViewModel newInstance(Application application) {
    return new OnboardingVerificationViewModel(application);
  }
}
