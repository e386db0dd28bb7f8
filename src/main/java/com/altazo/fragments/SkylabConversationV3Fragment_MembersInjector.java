package com.altazo.fragments;

import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that fills the name formatter of a SkylabConversationV3Fragment.
 */
public final class SkylabConversationV3Fragment_MembersInjector implements MembersInjector<SkylabConversationV3Fragment> {
  private final Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider;

  public SkylabConversationV3Fragment_MembersInjector(
      Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    this.activityItemUserNameFormatterProvider = activityItemUserNameFormatterProvider;
  }

  public static MembersInjector<SkylabConversationV3Fragment> create(
      Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    return new SkylabConversationV3Fragment_MembersInjector(activityItemUserNameFormatterProvider);
  }

  @Override
  public void injectMembers(SkylabConversationV3Fragment instance) {
    injectActivityItemUserNameFormatter(instance, activityItemUserNameFormatterProvider.get());
  }

  public static void injectActivityItemUserNameFormatter(SkylabConversationV3Fragment instance,
      VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter) {
    instance.activityItemUserNameFormatter = activityItemUserNameFormatter;
  }
}
