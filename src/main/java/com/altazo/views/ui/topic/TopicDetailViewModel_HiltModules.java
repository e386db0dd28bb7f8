/*
 * Registers TopicDetailViewModel with Hilt's view model lookup. BindsModule maps its class key to
 * the instance as a ViewModel. KeyModule adds true under the same key to the key set, so both must
 * use the same class key.
 */
package com.altazo.views.ui.topic;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TopicDetailViewModel_HiltModules {
  /**
   * The outer holder is never instantiated. Only its nested modules are used.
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
      return true;
    }
  }
}
