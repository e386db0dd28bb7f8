/*
 * Makes MembersListViewModel visible to Hilt's view model machinery through two Dagger modules
 * keyed by the same lazy class key. BindsModule places the view model in the ViewModel map, and
 * KeyModule adds a marker to the key set.
 */
package com.altazo.views.ui.members;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Modules to bind {@link com.altazo.views.ui.members.MembersListViewModel}.
 */
public final class MembersListViewModel_HiltModules {
  private MembersListViewModel_HiltModules() {
  }

  /**
   * Binds {@link com.altazo.views.ui.members.MembersListViewModel} as a {@link ViewModel}.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MembersListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(MembersListViewModel viewModel);
  }

  /**
   * Provides the map key for {@link com.altazo.views.ui.members.MembersListViewModel}.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MembersListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        // The constant true marks the MembersListViewModel key as present in the key set; the
        // boolean itself carries no information.
        return true;
    }
  }
}
