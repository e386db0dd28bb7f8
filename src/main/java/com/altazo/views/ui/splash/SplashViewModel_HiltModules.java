package com.altazo.views.ui.splash;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder for the two Hilt modules of SplashViewModel; the private constructor keeps it from being
 * instantiated.
 */
public final class SplashViewModel_HiltModules {

  private SplashViewModel_HiltModules() { }

  /**
   * Binds {@link SplashViewModel} into the view model map, keyed by its class.
   */
  @dagger.Module
  public abstract static class BindsModule {

    private BindsModule() { }

    /**
     * Maps the SplashViewModel class key to the view model itself, so the map entry resolves to a
     * SplashViewModel when asked for that key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SplashViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel
        binds(SplashViewModel viewModel);
  }

  /**
   * Registers {@link SplashViewModel} as a key in the view model key map.
   */
  @dagger.Module
  public static final class KeyModule {

    private KeyModule() { }

    /**
     * The value is always true; only the presence of the key in the map carries meaning.
     */
    @Provides
    @IntoMap
    @LazyClassKey(SplashViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
