package com.altazo.views.ui.stories.interstitials;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holder for the Hilt modules of StoryInterstitialViewModel; the private constructor stops
 * instantiation.
 */
public final class StoryInterstitialViewModel_HiltModules {

  private StoryInterstitialViewModel_HiltModules() { }

  /**
   * Binds {@link StoryInterstitialViewModel} into the view model map, keyed by its class.
   */
  @dagger.Module
  public abstract static class BindsModule {

    private BindsModule() { }

    /**
     * Maps the StoryInterstitialViewModel class key to that view model in the view model map.
     */
    @Binds
    @IntoMap
    @LazyClassKey(StoryInterstitialViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel
        binds(StoryInterstitialViewModel viewModel);
  }

  /**
   * Registers {@link StoryInterstitialViewModel} as a key in the view model key map.
   */
  @dagger.Module
  public static final class KeyModule {

    private KeyModule() { }

    /**
     * Constant true; only the presence of the key matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StoryInterstitialViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
