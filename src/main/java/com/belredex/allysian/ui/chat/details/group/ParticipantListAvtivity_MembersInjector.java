/*
 * Dagger member injector for the participant list screen. It holds one provider for each field to
 * fill: three that BaseActivity declares and the presenter this screen declares. For each activity
 * passed in, it asks every provider for a value and writes the base fields through BaseActivity's
 * injector, then writes the presenter.
 */
package com.belredex.allysian.ui.chat.details.group;

import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.ui.base.BaseActivity_MembersInjector;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParticipantListAvtivity_MembersInjector implements MembersInjector<ParticipantListAvtivity> {
  /**
   * Each provider is asked for a value on every injectMembers call, so scoping decides whether
   * activities share an instance.
   */
  private final Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider;

  private final Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider;

  private final Provider<UserLogOut> userLogoutProvider;

  private final Provider<ParticipantListPresenter> participantListPresenterProvider;

  public ParticipantListAvtivity_MembersInjector(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<ParticipantListPresenter> participantListPresenterProvider) {
    this.iOAuthSessionIdentifierProvider = iOAuthSessionIdentifierProvider;
    this.iOAuthSessionVerifierProvider = iOAuthSessionVerifierProvider;
    this.userLogoutProvider = userLogoutProvider;
    this.participantListPresenterProvider = participantListPresenterProvider;
  }

  public static MembersInjector<ParticipantListAvtivity> create(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<ParticipantListPresenter> participantListPresenterProvider) {
    // Static factory used by generated components; it only forwards the providers.
    return new ParticipantListAvtivity_MembersInjector(iOAuthSessionIdentifierProvider, iOAuthSessionVerifierProvider, userLogoutProvider, participantListPresenterProvider);
  }

  @Override
  public void injectMembers(ParticipantListAvtivity instance) {
    // The base class fields are filled before this class's own field.
    BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, iOAuthSessionIdentifierProvider.get());
    BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, iOAuthSessionVerifierProvider.get());
    BaseActivity_MembersInjector.injectUserLogout(instance, userLogoutProvider.get());
    injectParticipantListPresenter(instance, participantListPresenterProvider.get());
  }

  /**
   * Writes the public presenter field directly, which is why that field cannot be private.
   */
  public static void injectParticipantListPresenter(ParticipantListAvtivity instance,
      ParticipantListPresenter participantListPresenter) {
    instance.participantListPresenter = participantListPresenter;
  }
}
