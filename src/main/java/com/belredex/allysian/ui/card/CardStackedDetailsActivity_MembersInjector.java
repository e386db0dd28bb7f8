package com.belredex.allysian.ui.card;

import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;

import dagger.MembersInjector;

public final class CardStackedDetailsActivity_MembersInjector implements MembersInjector<CardStackedDetailsActivity> {
  private final javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemPageNameFormatter> activityItemPageNameFormatterProvider;

  private final javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider;

  public CardStackedDetailsActivity_MembersInjector(javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemPageNameFormatter> activityItemPageNameFormatterProvider, javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    this.activityItemPageNameFormatterProvider = activityItemPageNameFormatterProvider;
    this.activityItemUserNameFormatterProvider = activityItemUserNameFormatterProvider;
  }

  public static MembersInjector<CardStackedDetailsActivity> create(javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemPageNameFormatter> activityItemPageNameFormatterProvider, javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    return new CardStackedDetailsActivity_MembersInjector(activityItemPageNameFormatterProvider, activityItemUserNameFormatterProvider);
  }

  @Override
  public void injectMembers(CardStackedDetailsActivity instance) {
    injectActivityItemPageNameFormatter(instance, activityItemPageNameFormatterProvider.get());
    injectActivityItemUserNameFormatter(instance, activityItemUserNameFormatterProvider.get());
  }

  public static void injectActivityItemPageNameFormatter(CardStackedDetailsActivity instance, VerifiedUserLayoutContract.IActivityItemPageNameFormatter activityItemPageNameFormatter) {
    instance.activityItemPageNameFormatter = activityItemPageNameFormatter;
  }

  public static void injectActivityItemUserNameFormatter(CardStackedDetailsActivity instance, VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter) {
    instance.activityItemUserNameFormatter = activityItemUserNameFormatter;
  }
}
