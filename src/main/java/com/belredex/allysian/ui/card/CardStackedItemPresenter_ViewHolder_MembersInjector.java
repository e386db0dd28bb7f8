package com.belredex.allysian.ui.card;

import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;

import dagger.MembersInjector;

public final class CardStackedItemPresenter_ViewHolder_MembersInjector implements MembersInjector<CardStackedItemPresenter.ViewHolder> {
  private final javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider;

  public CardStackedItemPresenter_ViewHolder_MembersInjector(javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    this.activityItemUserNameFormatterProvider = activityItemUserNameFormatterProvider;
  }

  public static MembersInjector<CardStackedItemPresenter.ViewHolder> create(javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    return new CardStackedItemPresenter_ViewHolder_MembersInjector(activityItemUserNameFormatterProvider);
  }

  @Override
  public void injectMembers(CardStackedItemPresenter.ViewHolder instance) {
    injectActivityItemUserNameFormatter(instance, activityItemUserNameFormatterProvider.get());
  }

  public static void injectActivityItemUserNameFormatter(CardStackedItemPresenter.ViewHolder instance, VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter) {
    instance.activityItemUserNameFormatter = activityItemUserNameFormatter;
  }
}
