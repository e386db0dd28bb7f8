/*
 * Turns a provided Context into an AppModule.AppStringResourceManager by delegating to
 * AppModule.provideAppStringResourceManager and checking the result for null.
 */
package com.belredex.allysian.di.module.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAppStringResourceManagerFactory implements Factory<AppModule.AppStringResourceManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAppStringResourceManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppModule.AppStringResourceManager get() {
    // Each call fetches the Context anew and asks the module again, so repeated calls are not
    // cached by this class.
    return provideAppStringResourceManager(module, contextProvider.get());
  }

  public static AppModule_ProvideAppStringResourceManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAppStringResourceManagerFactory(module, contextProvider);
  }

  /**
   * The static form lets other code call the module method with an already-resolved Context,
   * skipping the Provider.
   */
  public static AppModule.AppStringResourceManager provideAppStringResourceManager(AppModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppStringResourceManager(context));
  }
}
