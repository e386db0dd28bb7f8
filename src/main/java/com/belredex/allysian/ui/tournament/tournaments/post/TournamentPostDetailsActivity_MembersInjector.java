/*
 * Fills the dependencies of TournamentPostDetailsActivity from five providers. Three go into
 * base-activity fields through BaseActivity_MembersInjector, and two are written straight into the
 * activity's own fields. The providers are stored when the injector is built and get() is called
 * on each one every time injectMembers runs, so provider scoping decides whether instances are
 * shared.
 */
package com.belredex.allysian.ui.tournament.tournaments.post;

import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.ui.base.BaseActivity_MembersInjector;
import com.belredex.allysian.ui.post.IMissionWidgetMetadataGenerator;
import com.belredex.allysian.ui.post.IMissionWidgetViewGenerator;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected dependency; no instance is fetched until injectMembers is
 * called.
 */
public final class TournamentPostDetailsActivity_MembersInjector implements MembersInjector<TournamentPostDetailsActivity> {
  private final Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider;

  private final Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider;

  private final Provider<UserLogOut> userLogoutProvider;

  private final Provider<IMissionWidgetViewGenerator> missionWidgetViewGeneratorProvider;

  private final Provider<IMissionWidgetMetadataGenerator> missionWidgetMetadataGeneratorProvider;

  public TournamentPostDetailsActivity_MembersInjector(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<IMissionWidgetViewGenerator> missionWidgetViewGeneratorProvider,
      Provider<IMissionWidgetMetadataGenerator> missionWidgetMetadataGeneratorProvider) {
    this.iOAuthSessionIdentifierProvider = iOAuthSessionIdentifierProvider;
    this.iOAuthSessionVerifierProvider = iOAuthSessionVerifierProvider;
    this.userLogoutProvider = userLogoutProvider;
    this.missionWidgetViewGeneratorProvider = missionWidgetViewGeneratorProvider;
    this.missionWidgetMetadataGeneratorProvider = missionWidgetMetadataGeneratorProvider;
  }

  /**
   * Static factory that takes the same five providers in the same order as the constructor.
   */
  public static MembersInjector<TournamentPostDetailsActivity> create(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<IMissionWidgetViewGenerator> missionWidgetViewGeneratorProvider,
      Provider<IMissionWidgetMetadataGenerator> missionWidgetMetadataGeneratorProvider) {
    return new TournamentPostDetailsActivity_MembersInjector(
        iOAuthSessionIdentifierProvider,
        iOAuthSessionVerifierProvider,
        userLogoutProvider,
        missionWidgetViewGeneratorProvider,
        missionWidgetMetadataGeneratorProvider);
  }

  /**
   * Base-activity fields are set before the activity's own fields, and each provider is read once
   * per call.
   */
  @Override
  public void injectMembers(TournamentPostDetailsActivity instance) {
    BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, iOAuthSessionIdentifierProvider.get());
    BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, iOAuthSessionVerifierProvider.get());
    BaseActivity_MembersInjector.injectUserLogout(instance, userLogoutProvider.get());
    injectMissionWidgetViewGenerator(instance, missionWidgetViewGeneratorProvider.get());
    injectMissionWidgetMetadataGenerator(instance, missionWidgetMetadataGeneratorProvider.get());
  }

  /**
   * Static so it can be called on its own; it assigns the field directly, so the field must be
   * visible from this package.
   */
  public static void injectMissionWidgetViewGenerator(TournamentPostDetailsActivity instance,
      IMissionWidgetViewGenerator missionWidgetViewGenerator) {
    instance.missionWidgetViewGenerator = missionWidgetViewGenerator;
  }

  /**
   * Sets the metadata generator field in the same way, replacing any value that was there before.
   */
  public static void injectMissionWidgetMetadataGenerator(TournamentPostDetailsActivity instance,
      IMissionWidgetMetadataGenerator missionWidgetMetadataGenerator) {
    instance.missionWidgetMetadataGenerator = missionWidgetMetadataGenerator;
  }
}
