/*
 * Registers LandingViewModel with Hilt's view model multibindings. BindsModule binds the injected
 * instance into a ViewModel map under a lazily named class key, and KeyModule contributes that
 * same key to the key set. The private constructors keep both modules from being instantiated.
 */
package com.altazo.views.ui.onboarding;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LandingViewModel_HiltModules {
  private LandingViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LandingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(LandingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LandingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true is only a placeholder value; what matters is that the class key appears
      // in the key set.
      return true;
    }
  }
}
