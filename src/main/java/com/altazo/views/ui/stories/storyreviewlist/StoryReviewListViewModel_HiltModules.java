/*
 * Registers StoryReviewListViewModel in Hilt's view model map. BindsModule maps the class key to
 * the instance under the ViewModel type. KeyModule adds the same lazy class key to the key set
 * with a true value.
 */
package com.altazo.views.ui.stories.storyreviewlist;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StoryReviewListViewModel_HiltModules {
  private StoryReviewListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StoryReviewListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StoryReviewListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean carries no information; only the presence of the key in the key set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StoryReviewListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
