package com.altazo.views.ui.stories.interstitials;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder for the Hilt modules of StoryPrimerInterstitialViewModel; never instantiated.
 */
public final class StoryPrimerInterstitialViewModel_HiltModules {

  private StoryPrimerInterstitialViewModel_HiltModules() { }

  /**
   * Binds {@link StoryPrimerInterstitialViewModel} into the view model map, keyed by its class.
   */
  @dagger.Module
  public abstract static class BindsModule {

    private BindsModule() { }

    /**
     * Lets the StoryPrimerInterstitialViewModel class key resolve to that view model in the map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StoryPrimerInterstitialViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel
        binds(StoryPrimerInterstitialViewModel viewModel);
  }

  /**
   * Registers {@link StoryPrimerInterstitialViewModel} as a key in the view model key map.
   */
  @dagger.Module
  public static final class KeyModule {

    private KeyModule() { }

    /**
     * Constant true; the key's presence is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StoryPrimerInterstitialViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
