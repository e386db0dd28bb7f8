/*
 * Registers InfluencerManagementViewModel with Hilt. BindsModule places the injected instance in
 * the view model map keyed by its class. KeyModule adds that class key to the key set telling
 * Hilt's view model factory that the type is Hilt-injected.
 */
package com.altazo.views.ui.influencers;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InfluencerManagementViewModel_HiltModules {
  private InfluencerManagementViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InfluencerManagementViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InfluencerManagementViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InfluencerManagementViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant value is irrelevant; only the key counts.
      return true;
    }
  }
}
