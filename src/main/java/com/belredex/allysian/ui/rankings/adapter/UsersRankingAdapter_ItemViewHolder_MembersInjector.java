package com.belredex.allysian.ui.rankings.adapter;

import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;

import dagger.MembersInjector;

public final class UsersRankingAdapter_ItemViewHolder_MembersInjector implements MembersInjector<UsersRankingAdapter.ItemViewHolder> {
  private final javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider;

  public UsersRankingAdapter_ItemViewHolder_MembersInjector(javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    this.activityItemUserNameFormatterProvider = activityItemUserNameFormatterProvider;
  }

  public static MembersInjector<UsersRankingAdapter.ItemViewHolder> create(javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    return new UsersRankingAdapter_ItemViewHolder_MembersInjector(activityItemUserNameFormatterProvider);
  }

  @Override
  public void injectMembers(UsersRankingAdapter.ItemViewHolder instance) {
    injectActivityItemUserNameFormatter(instance, activityItemUserNameFormatterProvider.get());
  }

  public static void injectActivityItemUserNameFormatter(UsersRankingAdapter.ItemViewHolder instance, VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter) {
    instance.activityItemUserNameFormatter = activityItemUserNameFormatter;
  }
}
