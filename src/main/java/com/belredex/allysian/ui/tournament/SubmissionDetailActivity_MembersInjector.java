package com.belredex.allysian.ui.tournament;

import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;

import dagger.MembersInjector;

public final class SubmissionDetailActivity_MembersInjector implements MembersInjector<SubmissionDetailActivity> {
  private final javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemPageNameFormatter> activityItemPageNameFormatterProvider;

  private final javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider;

  public SubmissionDetailActivity_MembersInjector(javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemPageNameFormatter> activityItemPageNameFormatterProvider, javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    this.activityItemPageNameFormatterProvider = activityItemPageNameFormatterProvider;
    this.activityItemUserNameFormatterProvider = activityItemUserNameFormatterProvider;
  }

  public static MembersInjector<SubmissionDetailActivity> create(javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemPageNameFormatter> activityItemPageNameFormatterProvider, javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    return new SubmissionDetailActivity_MembersInjector(activityItemPageNameFormatterProvider, activityItemUserNameFormatterProvider);
  }

  @Override
  public void injectMembers(SubmissionDetailActivity instance) {
    injectActivityItemPageNameFormatter(instance, activityItemPageNameFormatterProvider.get());
    injectActivityItemUserNameFormatter(instance, activityItemUserNameFormatterProvider.get());
  }

  public static void injectActivityItemPageNameFormatter(SubmissionDetailActivity instance, VerifiedUserLayoutContract.IActivityItemPageNameFormatter activityItemPageNameFormatter) {
    instance.activityItemPageNameFormatter = activityItemPageNameFormatter;
  }

  public static void injectActivityItemUserNameFormatter(SubmissionDetailActivity instance, VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter) {
    instance.activityItemUserNameFormatter = activityItemUserNameFormatter;
  }
}
