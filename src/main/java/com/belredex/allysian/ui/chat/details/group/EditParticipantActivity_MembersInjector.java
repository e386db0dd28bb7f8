package com.belredex.allysian.ui.chat.details.group;

import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.ui.base.BaseActivity_MembersInjector;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger member injector: fills BaseActivity's OAuth and logout fields and this activity's
 * participants presenter.
 */
public final class EditParticipantActivity_MembersInjector implements MembersInjector<EditParticipantActivity> {
  private final Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider;

  private final Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider;

  private final Provider<UserLogOut> userLogoutProvider;

  private final Provider<EditParticipantPresenter> editParticipantPresenterProvider;

  public EditParticipantActivity_MembersInjector(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<EditParticipantPresenter> editParticipantPresenterProvider) {
    this.iOAuthSessionIdentifierProvider = iOAuthSessionIdentifierProvider;
    this.iOAuthSessionVerifierProvider = iOAuthSessionVerifierProvider;
    this.userLogoutProvider = userLogoutProvider;
    this.editParticipantPresenterProvider = editParticipantPresenterProvider;
  }

  public static MembersInjector<EditParticipantActivity> create(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<EditParticipantPresenter> editParticipantPresenterProvider) {
    return new EditParticipantActivity_MembersInjector(iOAuthSessionIdentifierProvider, iOAuthSessionVerifierProvider, userLogoutProvider, editParticipantPresenterProvider);
  }

  @Override
  public void injectMembers(EditParticipantActivity instance) {
    BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, iOAuthSessionIdentifierProvider.get());
    BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, iOAuthSessionVerifierProvider.get());
    BaseActivity_MembersInjector.injectUserLogout(instance, userLogoutProvider.get());
    injectEditParticipantPresenter(instance, editParticipantPresenterProvider.get());
  }

  public static void injectEditParticipantPresenter(EditParticipantActivity instance,
      EditParticipantPresenter editParticipantPresenter) {
    instance.editParticipantPresenter = editParticipantPresenter;
  }
}
