/*
 * Fills the @Inject fields of TagsV2MenuSelectActivity for Dagger from four providers.
 * injectMembers first sets the three fields declared by the base activity through
 * BaseActivity_MembersInjector and then sets profileSaver. get() is called on every provider at
 * injection time, so each injected activity receives whatever the providers yield at that moment,
 * following their own scoping.
 */
package com.belredex.allysian.ui.tags.v2;

import com.belredex.allysian.data.database.homedata.tagsv2.interfaces.ITagsV2SaverForProfile;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionIdentifierProvider;
import com.belredex.allysian.oauth.interfaces.IOAuthSessionVerifier;
import com.belredex.allysian.ui.base.BaseActivity_MembersInjector;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagsV2MenuSelectActivity_MembersInjector implements MembersInjector<TagsV2MenuSelectActivity> {
  private final Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider;

  private final Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider;

  private final Provider<UserLogOut> userLogoutProvider;

  private final Provider<ITagsV2SaverForProfile> profileSaverProvider;

  public TagsV2MenuSelectActivity_MembersInjector(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<ITagsV2SaverForProfile> profileSaverProvider) {
    this.iOAuthSessionIdentifierProvider = iOAuthSessionIdentifierProvider;
    this.iOAuthSessionVerifierProvider = iOAuthSessionVerifierProvider;
    this.userLogoutProvider = userLogoutProvider;
    this.profileSaverProvider = profileSaverProvider;
  }

  /**
   * Static factory equivalent to calling the constructor with the same four providers.
   */
  public static MembersInjector<TagsV2MenuSelectActivity> create(
      Provider<IOAuthSessionIdentifierProvider> iOAuthSessionIdentifierProvider,
      Provider<IOAuthSessionVerifier> iOAuthSessionVerifierProvider,
      Provider<UserLogOut> userLogoutProvider,
      Provider<ITagsV2SaverForProfile> profileSaverProvider) {
    return new TagsV2MenuSelectActivity_MembersInjector(iOAuthSessionIdentifierProvider, iOAuthSessionVerifierProvider, userLogoutProvider, profileSaverProvider);
  }

  @Override
  public void injectMembers(TagsV2MenuSelectActivity instance) {
    BaseActivity_MembersInjector.injectIOAuthSessionIdentifierProvider(instance, iOAuthSessionIdentifierProvider.get());
    BaseActivity_MembersInjector.injectIOAuthSessionVerifier(instance, iOAuthSessionVerifierProvider.get());
    BaseActivity_MembersInjector.injectUserLogout(instance, userLogoutProvider.get());
    injectProfileSaver(instance, profileSaverProvider.get());
  }

  /**
   * Writes the field directly, which requires profileSaver in the activity to stay non-private and
   * in the same package.
   */
  public static void injectProfileSaver(TagsV2MenuSelectActivity instance,
      ITagsV2SaverForProfile profileSaver) {
    instance.profileSaver = profileSaver;
  }
}
