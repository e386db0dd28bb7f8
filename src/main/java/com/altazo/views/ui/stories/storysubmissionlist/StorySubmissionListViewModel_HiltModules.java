/*
 * Registers StorySubmissionListViewModel in Hilt's view model map. BindsModule binds the view
 * model under the ViewModel type, keyed by its class. KeyModule places the same lazy class key
 * into the key set with the value true.
 */
package com.altazo.views.ui.stories.storysubmissionlist;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StorySubmissionListViewModel_HiltModules {
  private StorySubmissionListViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StorySubmissionListViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StorySubmissionListViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true; only the presence of the key in the key set matters.
     */
    @Provides
    @IntoMap
    @LazyClassKey(StorySubmissionListViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
