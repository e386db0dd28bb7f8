package com.altazo.views.ui.onboarding;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Holds the two modules that register EmailAndPhoneEntryViewModel in the view model maps keyed by class.
 */
public final class EmailAndPhoneEntryViewModel_HiltModules {
  private EmailAndPhoneEntryViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into a map keyed lazily by class, so the key class is not loaded until
     * needed.
     */
    @Binds
    @IntoMap
    @LazyClassKey(EmailAndPhoneEntryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EmailAndPhoneEntryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Adds a true entry for the same class key, marking the type as present in the key map.
     */
    @Provides
    @IntoMap
    @LazyClassKey(EmailAndPhoneEntryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
