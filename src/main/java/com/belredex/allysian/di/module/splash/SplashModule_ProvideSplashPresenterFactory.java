/*
 * Supplies a SplashPresenter to Dagger by gathering a context, an OAuth session identifier
 * provider, an OAuth session verifier and a UserLogOut from four providers. It forwards them to
 * SplashModule.provideSplashPresenter. Only providers are stored, so no dependency is resolved
 * until get runs.
 */
package com.belredex.allysian.di.module.splash;

import android.content.Context;

import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.ui.welcome.SplashPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashModule_ProvideSplashPresenterFactory implements Factory<SplashPresenter> {
  private final SplashModule module;

  private final Provider<Context> contextProvider;

  /**
   * Despite the name, this field is a Provider that yields an IOAuthSessionIdentifierProvider, not
   * the identifier provider itself.
   */
  private final Provider<IOAuthSessionIdentifierProvider> ioAuthSessionIdentifierProvider;

  private final Provider<IOAuthSessionVerifier> ioAuthSessionVerifierProvider;

  private final Provider<UserLogOut> userLogOutProvider;

  public SplashModule_ProvideSplashPresenterFactory(SplashModule module, Provider<Context> contextProvider, Provider<IOAuthSessionIdentifierProvider> ioAuthSessionIdentifierProvider, Provider<IOAuthSessionVerifier> ioAuthSessionVerifierProvider, Provider<UserLogOut> userLogOutProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ioAuthSessionIdentifierProvider = ioAuthSessionIdentifierProvider;
    this.ioAuthSessionVerifierProvider = ioAuthSessionVerifierProvider;
    this.userLogOutProvider = userLogOutProvider;
  }

  @Override
  public SplashPresenter get() {
    // Each call resolves all four dependencies again, in the argument order of the module method.
    // This factory caches nothing, so each call returns whatever the module method produces.
    return provideSplashPresenter(module, contextProvider.get(), ioAuthSessionIdentifierProvider.get(), ioAuthSessionVerifierProvider.get(), userLogOutProvider.get());
  }

  public static SplashModule_ProvideSplashPresenterFactory create(SplashModule module, Provider<Context> contextProvider, Provider<IOAuthSessionIdentifierProvider> ioAuthSessionIdentifierProvider, Provider<IOAuthSessionVerifier> ioAuthSessionVerifierProvider, Provider<UserLogOut> userLogOutProvider) {
    return new SplashModule_ProvideSplashPresenterFactory(module, contextProvider, ioAuthSessionIdentifierProvider, ioAuthSessionVerifierProvider, userLogOutProvider);
  }

  /**
   * This is static so callers that already hold a module and the four dependencies can build the
   * presenter without a factory instance.
   */
  public static SplashPresenter provideSplashPresenter(SplashModule instance, Context context, IOAuthSessionIdentifierProvider ioAuthSessionIdentifierProvider, IOAuthSessionVerifier ioAuthSessionVerifier, UserLogOut userLogOut) {
    // checkNotNullFromProvides throws NullPointerException if provideSplashPresenter returns null,
    // so injection sites never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideSplashPresenter(context, ioAuthSessionIdentifierProvider, ioAuthSessionVerifier, userLogOut));
  }
}
