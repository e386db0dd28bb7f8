/*
 * Registers PhoneEntryViewModel with Hilt's view model multibindings. BindsModule binds the
 * injected instance into the ViewModel map under a lazily named class key, and KeyModule adds that
 * same key to the key set. Hilt uses that set to know which view models it can create.
 */
package com.altazo.views.ui.onboarding;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PhoneEntryViewModel_HiltModules {
  private PhoneEntryViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PhoneEntryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PhoneEntryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhoneEntryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Returns the same constant every time; the meaningful part is the class key this entry adds
      // to the key set.
      return true;
    }
  }
}
