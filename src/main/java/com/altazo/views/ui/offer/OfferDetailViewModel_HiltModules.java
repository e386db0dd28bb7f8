/*
 * Registers OfferDetailViewModel with Hilt's view model maps. KeyModule adds the class key to the
 * key set with the constant true. BindsModule maps the same class key to the view model upcast to
 * ViewModel.
 */
package com.altazo.views.ui.offer;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OfferDetailViewModel_HiltModules {
  /**
   * The private constructor keeps this outer holder from being instantiated.
   */
  private OfferDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OfferDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OfferDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(OfferDetailViewModel viewModel);
  }
}
