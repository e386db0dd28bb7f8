/*
 * Registers AdCarouselViewModel with Hilt's view-model maps in two parts. BindsModule places the
 * instance into the ViewModel map, and KeyModule adds a true entry to the key set. Both are keyed
 * by the class through LazyClassKey.
 */
package com.altazo.common.compose.ui.ads.carousel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AdCarouselViewModel_HiltModules {
  private AdCarouselViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AdCarouselViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AdCarouselViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AdCarouselViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed; the entry exists so that the class appears under its key in the key
      // set.
      return true;
    }
  }
}
