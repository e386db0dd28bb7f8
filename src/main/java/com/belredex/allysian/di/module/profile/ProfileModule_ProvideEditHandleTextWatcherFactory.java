package com.belredex.allysian.di.module.profile;

import android.content.Context;
import com.belredex.allysian.utils.HandleTextValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvideEditHandleTextWatcherFactory implements Factory<HandleTextValidator> {
  private final ProfileModule module;

  private final Provider<Context> contextProvider;

  public ProfileModule_ProvideEditHandleTextWatcherFactory(ProfileModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HandleTextValidator get() {
    return provideEditHandleTextWatcher(module, contextProvider.get());
  }

  public static ProfileModule_ProvideEditHandleTextWatcherFactory create(ProfileModule module, Provider<Context> contextProvider) {
    return new ProfileModule_ProvideEditHandleTextWatcherFactory(module, contextProvider);
  }

  public static HandleTextValidator provideEditHandleTextWatcher(ProfileModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideEditHandleTextWatcher(context));
  }
}
