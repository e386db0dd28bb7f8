/*
 * Registers QuizQuestionViewModel for Hilt view model lookup, using two map entries keyed lazily
 * by its class. KeyModule adds the class to the key set, and BindsModule maps the same key to the
 * view model, typed as ViewModel.
 */
package com.altazo.views.ui.quiz;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QuizQuestionViewModel_HiltModules {
  private QuizQuestionViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(QuizQuestionViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence matters here; the true value is a marker.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(QuizQuestionViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(QuizQuestionViewModel vm);
  }
}
