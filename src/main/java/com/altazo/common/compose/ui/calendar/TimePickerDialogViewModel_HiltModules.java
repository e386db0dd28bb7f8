/*
 * Registers TimePickerDialogViewModel in Hilt's view-model maps. BindsModule contributes the
 * instance to the ViewModel map, and KeyModule contributes true to the key set. Both use the class
 * as a LazyClassKey, so the two entries share one key.
 */
package com.altazo.common.compose.ui.calendar;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TimePickerDialogViewModel_HiltModules {
  private TimePickerDialogViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TimePickerDialogViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TimePickerDialogViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TimePickerDialogViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed; the entry exists to list the class under its key in the key set.
      return true;
    }
  }
}
