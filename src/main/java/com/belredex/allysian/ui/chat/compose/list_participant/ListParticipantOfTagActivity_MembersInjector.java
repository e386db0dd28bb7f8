package com.belredex.allysian.ui.chat.compose.list_participant;

import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.ui.base.BaseActivity_MembersInjector;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector: fills BaseActivity's OAuth and logout fields and this activity's
 * presenter.
 */
public final class ListParticipantOfTagActivity_MembersInjector implements MembersInjector<ListParticipantOfTagActivity> {
  private final Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider;

  private final Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider;

  private final Provider<UserLogOut> userLogoutProvider;

  private final Provider<ListParticipantOfTagPresenter> presenterProvider;

  public ListParticipantOfTagActivity_MembersInjector(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<ListParticipantOfTagPresenter> presenterProvider) {
    this.iOAuthSessionIdentifierProvider = iOAuthSessionIdentifierProvider;
    this.iOAuthSessionVerifierProvider = iOAuthSessionVerifierProvider;
    this.userLogoutProvider = userLogoutProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ListParticipantOfTagActivity> create(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<ListParticipantOfTagPresenter> presenterProvider) {
    return new ListParticipantOfTagActivity_MembersInjector(iOAuthSessionIdentifierProvider, iOAuthSessionVerifierProvider, userLogoutProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ListParticipantOfTagActivity instance) {
    BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, iOAuthSessionIdentifierProvider.get());
    BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, iOAuthSessionVerifierProvider.get());
    BaseActivity_MembersInjector.injectUserLogout(instance, userLogoutProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(ListParticipantOfTagActivity instance,
      ListParticipantOfTagPresenter presenter) {
    instance.presenter = presenter;
  }
}
