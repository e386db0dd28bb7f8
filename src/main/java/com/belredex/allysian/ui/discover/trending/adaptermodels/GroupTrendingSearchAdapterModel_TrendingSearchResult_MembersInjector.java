package com.belredex.allysian.ui.discover.trending.adaptermodels;

import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;

import dagger.MembersInjector;

public final class GroupTrendingSearchAdapterModel_TrendingSearchResult_MembersInjector implements MembersInjector<GroupTrendingSearchAdapterModel.TrendingSearchResult> {
  private final javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider;

  public GroupTrendingSearchAdapterModel_TrendingSearchResult_MembersInjector(javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    this.activityItemUserNameFormatterProvider = activityItemUserNameFormatterProvider;
  }

  public static MembersInjector<GroupTrendingSearchAdapterModel.TrendingSearchResult> create(javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    return new GroupTrendingSearchAdapterModel_TrendingSearchResult_MembersInjector(activityItemUserNameFormatterProvider);
  }

  @Override
  public void injectMembers(GroupTrendingSearchAdapterModel.TrendingSearchResult instance) {
    injectUserNameFormatter(instance, activityItemUserNameFormatterProvider.get());
  }

  public static void injectUserNameFormatter(GroupTrendingSearchAdapterModel.TrendingSearchResult instance, VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter) {
    instance.userNameFormatter = activityItemUserNameFormatter;
  }
}
