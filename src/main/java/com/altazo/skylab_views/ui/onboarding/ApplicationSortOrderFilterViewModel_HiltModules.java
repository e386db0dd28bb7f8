/*
 * Registers ApplicationSortOrderFilterViewModel with Hilt through two Dagger modules: one binds it
 * into the ViewModel map keyed by its class, and the other lists that class in the key set.
 */
package com.altazo.skylab_views.ui.onboarding;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ApplicationSortOrderFilterViewModel_HiltModules {
  private ApplicationSortOrderFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ApplicationSortOrderFilterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ApplicationSortOrderFilterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds true under the same class key to mark the view model as available in the key set.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ApplicationSortOrderFilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
