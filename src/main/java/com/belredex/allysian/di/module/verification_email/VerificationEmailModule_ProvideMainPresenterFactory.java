/*
 * Supplies the email verification presenter, typed as IVerificationEmailPresenter, by passing a
 * ServerAPI and a UserLogOut from their providers to VerificationEmailModule.provideMainPresenter.
 */
package com.belredex.allysian.di.module.verification_email;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.ui.user.UserLogOut;
import com.belredex.allysian.ui.verification_email.presenter.IVerificationEmailPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerificationEmailModule_ProvideMainPresenterFactory implements Factory<IVerificationEmailPresenter> {
  private final VerificationEmailModule module;

  /**
   * Both fields hold providers, not values, so creating this factory resolves no dependencies.
   */
  private final Provider<ServerAPI> serverAPIProvider;

  private final Provider<UserLogOut> userLogOutProvider;

  public VerificationEmailModule_ProvideMainPresenterFactory(VerificationEmailModule module, Provider<ServerAPI> serverAPIProvider, Provider<UserLogOut> userLogOutProvider) {
    this.module = module;
    this.serverAPIProvider = serverAPIProvider;
    this.userLogOutProvider = userLogOutProvider;
  }

  @Override
  public IVerificationEmailPresenter get() {
    // Each call fetches a ServerAPI and a UserLogOut again and asks the module for a presenter;
    // nothing is cached here.
    return provideMainPresenter(module, serverAPIProvider.get(), userLogOutProvider.get());
  }

  public static VerificationEmailModule_ProvideMainPresenterFactory create(VerificationEmailModule module, Provider<ServerAPI> serverAPIProvider, Provider<UserLogOut> userLogOutProvider) {
    return new VerificationEmailModule_ProvideMainPresenterFactory(module, serverAPIProvider, userLogOutProvider);
  }

  public static IVerificationEmailPresenter provideMainPresenter(VerificationEmailModule instance, ServerAPI serverAPI, UserLogOut userLogOut) {
    // A null return from provideMainPresenter becomes a NullPointerException here rather than a
    // null injected presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideMainPresenter(serverAPI, userLogOut));
  }
}
