/*
 * Fills a PostSettingsActivity's injected fields from four providers. Three of them are session
 * and logout dependencies set through the base class's injector, and the fourth is the repository
 * field. injectMembers calls get on each provider every time an activity is injected.
 */
package com.belredex.allysian.ui.createpost;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.ui.base.BaseActivity_MembersInjector;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostSettingsActivity_MembersInjector implements MembersInjector<PostSettingsActivity> {
  private final Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider;

  private final Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider;

  private final Provider<UserLogOut> userLogoutProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  public PostSettingsActivity_MembersInjector(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    this.iOAuthSessionIdentifierProvider = iOAuthSessionIdentifierProvider;
    this.iOAuthSessionVerifierProvider = iOAuthSessionVerifierProvider;
    this.userLogoutProvider = userLogoutProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
  }

  public static MembersInjector<PostSettingsActivity> create(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    return new PostSettingsActivity_MembersInjector(iOAuthSessionIdentifierProvider, iOAuthSessionVerifierProvider, userLogoutProvider, whiteLabelRepositoryProvider);
  }

  @Override
  public void injectMembers(PostSettingsActivity instance) {
    // The base-class fields are set through BaseActivity_MembersInjector, and this class's own
    // field is set last.
    BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, iOAuthSessionIdentifierProvider.get());
    BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, iOAuthSessionVerifierProvider.get());
    BaseActivity_MembersInjector.injectUserLogout(instance, userLogoutProvider.get());
    injectWhiteLabelRepository(instance, whiteLabelRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so whiteLabelRepository in the activity must stay non-private for
   * this to compile.
   */
  public static void injectWhiteLabelRepository(PostSettingsActivity instance,
      WhiteLabelRepository whiteLabelRepository) {
    instance.whiteLabelRepository = whiteLabelRepository;
  }
}
