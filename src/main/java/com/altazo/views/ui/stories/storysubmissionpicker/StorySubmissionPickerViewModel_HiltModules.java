/*
 * Registers StorySubmissionPickerViewModel with Hilt's view model lookup through two Dagger
 * modules. BindsModule puts the instance into a ViewModel map keyed by the class. KeyModule puts a
 * true flag under the same class key into a separate key set, so both entries must use the same
 * key.
 */
package com.altazo.views.ui.stories.storysubmissionpicker;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StorySubmissionPickerViewModel_HiltModules {
  /**
   * The private constructor means only the nested modules are used.
   */
  private StorySubmissionPickerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StorySubmissionPickerViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(StorySubmissionPickerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StorySubmissionPickerViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
