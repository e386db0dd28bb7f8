/*
 * Creates an IStringResourceProvider from the Application instance by delegating to
 * UtilityModule's provider method. get() fetches the Application from its provider on each call
 * and passes it to the static method, which throws on a null result.
 */
package com.altazo.views.di.modules;

import android.app.Application;

import com.altazo.app_common.ui.utility.IStringResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UtilityModule_ProvideStringResourceProviderFactory implements Factory<IStringResourceProvider> {
  private final Provider<Application> contextProvider;

  public UtilityModule_ProvideStringResourceProviderFactory(
      Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IStringResourceProvider get() {
    // The Application is looked up at call time, so the factory can be built before the
    // Application provider can supply a value, as long as get() runs later.
    return provideStringResourceProvider(contextProvider.get());
  }

  public static UtilityModule_ProvideStringResourceProviderFactory create(
      javax.inject.Provider<Application> contextProvider) {
    return new UtilityModule_ProvideStringResourceProviderFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static UtilityModule_ProvideStringResourceProviderFactory create(
      Provider<Application> contextProvider) {
    return new UtilityModule_ProvideStringResourceProviderFactory(contextProvider);
  }

  public static IStringResourceProvider provideStringResourceProvider(Application context) {
    // A null result from the module method becomes a NullPointerException through
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(UtilityModule.INSTANCE.provideStringResourceProvider(context));
  }
}
