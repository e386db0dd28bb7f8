/*
 * Registers OnboardingVerificationViewModel in Hilt's view model multibindings. BindsModule's
 * abstract method binds the injected instance into the ViewModel map, and KeyModule's static
 * method contributes the same LazyClassKey to the key set. Both annotations must name the same
 * class or the view model will not be found.
 */
package com.altazo.views.ui.onboarding;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OnboardingVerificationViewModel_HiltModules {
  private OnboardingVerificationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OnboardingVerificationViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OnboardingVerificationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OnboardingVerificationViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is a fixed true for every entry, so the class key alone carries the
      // registration.
      return true;
    }
  }
}
