/*
 * Registers TopicDetailViewModel with Hilt's view model maps under a class key. BindsModule maps
 * that key to the view model itself, so the view model can be supplied as a ViewModel. KeyModule
 * puts true under the same key in the key set, which marks the class as one that map can serve.
 */
package com.altazo.skylab_views.ui.topic;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TopicDetailViewModel_HiltModules {
  /**
   * Private constructor, so the outer class only groups the two nested modules and cannot be
   * instantiated.
   */
  private TopicDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TopicDetailViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TopicDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TopicDetailViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters in the key set, so the value is the constant true.
      return true;
    }
  }
}
