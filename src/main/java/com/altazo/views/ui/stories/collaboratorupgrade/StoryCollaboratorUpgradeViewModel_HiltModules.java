package com.altazo.views.ui.stories.collaboratorupgrade;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder for the Hilt modules of StoryCollaboratorUpgradeViewModel; never instantiated.
 */
public final class StoryCollaboratorUpgradeViewModel_HiltModules {

  private StoryCollaboratorUpgradeViewModel_HiltModules() { }

  /**
   * Binds {@link StoryCollaboratorUpgradeViewModel} into the view model map, keyed by its class.
   */
  @dagger.Module
  public abstract static class BindsModule {

    private BindsModule() { }

    /**
     * Under the StoryCollaboratorUpgradeViewModel class key, the map entry resolves to that view
     * model.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StoryCollaboratorUpgradeViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel
        binds(StoryCollaboratorUpgradeViewModel viewModel);
  }

  /**
   * Registers {@link StoryCollaboratorUpgradeViewModel} as a key in the view model key map.
   */
  @dagger.Module
  public static final class KeyModule {

    private KeyModule() { }

    /**
     * Always true; the key's presence in the map is what registers the view model.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StoryCollaboratorUpgradeViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
