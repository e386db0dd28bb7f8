package com.belredex.allysian.ui.tournament;

import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;

import dagger.MembersInjector;

public final class SubmissionStackedDetailsActivity_MembersInjector implements MembersInjector<SubmissionStackedDetailsActivity> {
  private final javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider;

  public SubmissionStackedDetailsActivity_MembersInjector(javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    this.activityItemUserNameFormatterProvider = activityItemUserNameFormatterProvider;
  }

  public static MembersInjector<SubmissionStackedDetailsActivity> create(javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    return new SubmissionStackedDetailsActivity_MembersInjector(activityItemUserNameFormatterProvider);
  }

  @Override
  public void injectMembers(SubmissionStackedDetailsActivity instance) {
    injectActivityItemUserNameFormatter(instance, activityItemUserNameFormatterProvider.get());
  }

  public static void injectActivityItemUserNameFormatter(SubmissionStackedDetailsActivity instance, VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter) {
    instance.activityItemUserNameFormatter = activityItemUserNameFormatter;
  }
}
