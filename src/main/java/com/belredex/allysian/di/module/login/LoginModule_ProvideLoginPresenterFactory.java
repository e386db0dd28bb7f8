/*
 * Creates a LoginPresenter by fetching a Context and an OAuth session identifier provider from
 * their providers and passing them to LoginModule.provideLoginPresenter. Nothing is resolved until
 * get runs, and each call asks the module again instead of reusing an earlier presenter.
 */
package com.belredex.allysian.di.module.login;

import android.content.Context;

import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.presentation.auth.login.LoginPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginModule_ProvideLoginPresenterFactory
    implements Factory<LoginPresenter> {
  private final LoginModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the session identifier dependency. It is queried after the Context on every get call.
   */
  private final Provider<IOAuthSessionIdentifierProvider> ioAuthSessionIdentifierProvider;

  public LoginModule_ProvideLoginPresenterFactory(
      LoginModule module,
      Provider<Context> contextProvider,
      Provider<IOAuthSessionIdentifierProvider> ioAuthSessionIdentifierProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.ioAuthSessionIdentifierProvider = ioAuthSessionIdentifierProvider;
  }

  @Override
  public LoginPresenter get() {
    // Left-to-right evaluation fetches the Context before the session identifier provider. A null
    // presenter throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideLoginPresenter(
            contextProvider.get(), ioAuthSessionIdentifierProvider.get()));
  }

  public static LoginModule_ProvideLoginPresenterFactory create(
      LoginModule module,
      Provider<Context> contextProvider,
      Provider<IOAuthSessionIdentifierProvider> ioAuthSessionIdentifierProvider) {
    // Only stores the module and providers. Construction waits for get.
    return new LoginModule_ProvideLoginPresenterFactory(
        module, contextProvider, ioAuthSessionIdentifierProvider);
  }

  /**
   * Proxies {@link LoginModule#provideLoginPresenter(Context, IOAuthSessionIdentifierProvider)}.
   */
  public static LoginPresenter provideLoginPresenter(
      LoginModule instance,
      Context context,
      IOAuthSessionIdentifierProvider ioAuthSessionIdentifierProvider) {
    // Bypasses the providers and applies the same non-null rule to ready instances.
    return Preconditions.checkNotNullFromProvides(
        instance.provideLoginPresenter(context, ioAuthSessionIdentifierProvider));
  }
}
