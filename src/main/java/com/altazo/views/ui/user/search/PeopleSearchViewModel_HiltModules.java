/*
 * Registers PeopleSearchViewModel with Hilt through two map entries keyed by its class.
 * BindsModule contributes the instance as a ViewModel. KeyModule contributes true to the key set
 * Hilt uses to recognize injectable view models.
 */
package com.altazo.views.ui.user.search;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PeopleSearchViewModel_HiltModules {
  private PeopleSearchViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Dagger satisfies the parameter from the view model's injectable constructor.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PeopleSearchViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PeopleSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(PeopleSearchViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
