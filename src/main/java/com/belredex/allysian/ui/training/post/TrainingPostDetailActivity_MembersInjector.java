/*
 * Fills the injectable fields of a TrainingPostDetailActivity from five javax.inject Providers.
 * Either the constructor or the static create factory captures the providers. Later, injectMembers
 * calls get() on each one. It passes the session identifier provider, session verifier and logout
 * values to BaseActivity_MembersInjector's static setters, and the two mission widget generators
 * to this class's own static setters. Because get() runs again on every injection, whether two
 * activities share an instance depends on how each provider is scoped.
 */
package com.belredex.allysian.ui.training.post;

import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.ui.base.BaseActivity_MembersInjector;
import com.belredex.allysian.ui.post.IMissionWidgetMetadataGenerator;
import com.belredex.allysian.ui.post.IMissionWidgetViewGenerator;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrainingPostDetailActivity_MembersInjector implements MembersInjector<TrainingPostDetailActivity> {
  /**
   * Providers are stored instead of resolved values, so no dependency is obtained until
   * injectMembers runs.
   */
  private final Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider;

  private final Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider;

  private final Provider<UserLogOut> userLogoutProvider;

  private final Provider<IMissionWidgetViewGenerator> missionWidgetViewGeneratorProvider;

  private final Provider<IMissionWidgetMetadataGenerator> missionWidgetMetadataGeneratorProvider;

  public TrainingPostDetailActivity_MembersInjector(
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
   * Works the same as the constructor; the five arguments must come in the same order.
   */
  public static MembersInjector<TrainingPostDetailActivity> create(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<IMissionWidgetViewGenerator> missionWidgetViewGeneratorProvider,
      Provider<IMissionWidgetMetadataGenerator> missionWidgetMetadataGeneratorProvider) {
    return new TrainingPostDetailActivity_MembersInjector(iOAuthSessionIdentifierProvider, iOAuthSessionVerifierProvider, userLogoutProvider, missionWidgetViewGeneratorProvider, missionWidgetMetadataGeneratorProvider);
  }

  /**
   * The three base-activity members are set before the two widget generators, and each provider's
   * get() is called exactly once per call.
   */
  @Override
  public void injectMembers(TrainingPostDetailActivity instance) {
    BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, iOAuthSessionIdentifierProvider.get());
    BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, iOAuthSessionVerifierProvider.get());
    BaseActivity_MembersInjector.injectUserLogout(instance, userLogoutProvider.get());
    injectMissionWidgetViewGenerator(instance, missionWidgetViewGeneratorProvider.get());
    injectMissionWidgetMetadataGenerator(instance, missionWidgetMetadataGeneratorProvider.get());
  }

  /**
   * Static so that a single member can be set without building a whole injector; the value is
   * assigned with no check, so a null is stored as is.
   */
  public static void injectMissionWidgetViewGenerator(TrainingPostDetailActivity instance,
      IMissionWidgetViewGenerator missionWidgetViewGenerator) {
    instance.missionWidgetViewGenerator = missionWidgetViewGenerator;
  }

  public static void injectMissionWidgetMetadataGenerator(TrainingPostDetailActivity instance,
      IMissionWidgetMetadataGenerator missionWidgetMetadataGenerator) {
    instance.missionWidgetMetadataGenerator = missionWidgetMetadataGenerator;
  }
}
