/*
 * Provides an IOAuthSessionVerifier by passing a Context and an IOAuthSessionIdentifierProvider,
 * both drawn from injected providers, to BaseActivityModule.getOAuthSessionVerifier. The
 * constructor and create only store the module and providers. Resolution happens in get(), which
 * delegates to the static getOAuthSessionVerifier helper.
 */
package com.belredex.allysian.di.module.app;

import android.content.Context;

import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_GetOAuthSessionVerifierFactory implements Factory<IOAuthSessionVerifier> {
  private final BaseActivityModule module;

  private final Provider<Context> contextProvider;

  /**
   * The outer Provider defers the lookup; the resolved IOAuthSessionIdentifierProvider is what the
   * verifier receives.
   */
  private final Provider<IOAuthSessionIdentifierProvider> sessionIdentifierProvider;

  public BaseActivityModule_GetOAuthSessionVerifierFactory(BaseActivityModule module,
      Provider<Context> contextProvider,
      Provider<IOAuthSessionIdentifierProvider> sessionIdentifierProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sessionIdentifierProvider = sessionIdentifierProvider;
  }

  @Override
  public IOAuthSessionVerifier get() {
    // The Context is resolved before the identifier provider because Java evaluates arguments left
    // to right, so an exception from the first skips the second.
    return getOAuthSessionVerifier(module, contextProvider.get(), sessionIdentifierProvider.get());
  }

  public static BaseActivityModule_GetOAuthSessionVerifierFactory create(BaseActivityModule module,
      Provider<Context> contextProvider,
      Provider<IOAuthSessionIdentifierProvider> sessionIdentifierProvider) {
    return new BaseActivityModule_GetOAuthSessionVerifierFactory(module, contextProvider, sessionIdentifierProvider);
  }

  public static IOAuthSessionVerifier getOAuthSessionVerifier(BaseActivityModule instance,
      Context context, IOAuthSessionIdentifierProvider sessionIdentifierProvider) {
    // Throws NullPointerException if the module returns a null verifier.
    return Preconditions.checkNotNullFromProvides(instance.getOAuthSessionVerifier(context, sessionIdentifierProvider));
  }
}
