/*
 * Feeds a Context from its provider into AudienceModule.provideSearchStringResourceManager and
 * returns the resulting AudienceSearchContract.StringResourceManager, rejecting a null result.
 */
package com.belredex.allysian.di.module.audience;

import android.content.Context;

import com.belredex.allysian.ui.audience.search.AudienceSearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudienceModule_ProvideSearchStringResourceManagerFactory implements Factory<AudienceSearchContract.StringResourceManager> {
  private final AudienceModule module;

  /**
   * Held as a Provider so the Context is looked up only when get() runs, not when the factory is
   * created.
   */
  private final Provider<Context> contextProvider;

  public AudienceModule_ProvideSearchStringResourceManagerFactory(AudienceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudienceSearchContract.StringResourceManager get() {
    // Nothing is stored, so every call returns whatever the module method yields for a freshly
    // resolved Context.
    return provideSearchStringResourceManager(module, contextProvider.get());
  }

  public static AudienceModule_ProvideSearchStringResourceManagerFactory create(AudienceModule module,
      Provider<Context> contextProvider) {
    return new AudienceModule_ProvideSearchStringResourceManagerFactory(module, contextProvider);
  }

  public static AudienceSearchContract.StringResourceManager provideSearchStringResourceManager(AudienceModule instance,
      Context context) {
    // A null from the module surfaces as NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchStringResourceManager(context));
  }
}
