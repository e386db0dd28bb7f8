/*
 * Supplies an ICustomContentCheck for dependency injection: get() pulls the Application from its
 * provider and hands it to the module's provideCustomContentCheck, rejecting a null result. The
 * static create overloads build the factory from either provider type.
 */
package com.altazo.skylab_views.di.view_models;

import android.app.Application;

import com.altazo.skylab_views.ui.content.ICustomContentCheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CustomContentCheckModule_ProvideCustomContentCheckFactory implements Factory<ICustomContentCheck> {
  // Read on every get(), so each call asks the provider for the Application afresh.
  private final Provider<Application> contextProvider;

  public CustomContentCheckModule_ProvideCustomContentCheckFactory(
      Provider<Application> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ICustomContentCheck get() {
    return provideCustomContentCheck(contextProvider.get());
  }

  public static CustomContentCheckModule_ProvideCustomContentCheckFactory create(
      javax.inject.Provider<Application> contextProvider) {
    // The javax.inject provider is wrapped by Providers.asDaggerProvider so both overloads end up
    // holding the same field type.
    return new CustomContentCheckModule_ProvideCustomContentCheckFactory(Providers.asDaggerProvider(contextProvider));
  }

  public static CustomContentCheckModule_ProvideCustomContentCheckFactory create(
      Provider<Application> contextProvider) {
    return new CustomContentCheckModule_ProvideCustomContentCheckFactory(contextProvider);
  }

  public static ICustomContentCheck provideCustomContentCheck(Application context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(CustomContentCheckModule.INSTANCE.provideCustomContentCheck(context));
  }
}
