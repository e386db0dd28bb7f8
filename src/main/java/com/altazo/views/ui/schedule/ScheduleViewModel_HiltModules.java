/*
 * Registers ScheduleViewModel with Hilt's view model lookup through two Dagger modules that share
 * one lazy class key. KeyModule puts a true marker into the key set, and BindsModule maps the same
 * key to the concrete ScheduleViewModel as a ViewModel, so both annotations must name the same
 * class.
 */
package com.altazo.views.ui.schedule;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ScheduleViewModel_HiltModules {
  private ScheduleViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ScheduleViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The constant true only marks membership in the key set, and nothing reads it as a flag.
      return true;
    }
  }

  @dagger.Module
  @SuppressWarnings("unused")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ScheduleViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(ScheduleViewModel vm);
  }
}
