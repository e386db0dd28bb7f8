package com.belredex.allysian.ui.discover.trending.adaptermodels;

import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;

import dagger.MembersInjector;

public final class PostTrendingSearchAdapterModel_ActivityItemTrendingSearchResult_MembersInjector implements MembersInjector<PostTrendingSearchAdapterModel.ActivityItemTrendingSearchResult> {
  private final javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider;

  public PostTrendingSearchAdapterModel_ActivityItemTrendingSearchResult_MembersInjector(javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    this.activityItemUserNameFormatterProvider = activityItemUserNameFormatterProvider;
  }

  public static MembersInjector<PostTrendingSearchAdapterModel.ActivityItemTrendingSearchResult> create(javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    return new PostTrendingSearchAdapterModel_ActivityItemTrendingSearchResult_MembersInjector(activityItemUserNameFormatterProvider);
  }

  @Override
  public void injectMembers(PostTrendingSearchAdapterModel.ActivityItemTrendingSearchResult instance) {
    injectUserNameFormatter(instance, activityItemUserNameFormatterProvider.get());
  }

  public static void injectUserNameFormatter(PostTrendingSearchAdapterModel.ActivityItemTrendingSearchResult instance, VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter) {
    instance.userNameFormatter = activityItemUserNameFormatter;
  }
}
