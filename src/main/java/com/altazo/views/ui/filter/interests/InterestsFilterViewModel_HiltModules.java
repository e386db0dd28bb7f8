/*
 * Registers InterestsFilterViewModel with Hilt's view model maps under a lazy class key. KeyModule
 * adds the class to the key set, and BindsModule maps the same key to the Dagger-built instance,
 * typed as ViewModel.
 */
package com.altazo.views.ui.filter.interests;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class InterestsFilterViewModel_HiltModules {
  private InterestsFilterViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(InterestsFilterViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The true value is only a marker; what matters is that the key is present.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(InterestsFilterViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(InterestsFilterViewModel vm);
  }
}
