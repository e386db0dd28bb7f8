package com.belredex.allysian.ui.discover.trending.adaptermodels;

import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;

import dagger.MembersInjector;

public final class PageTrendingSearchAdapterModel_TrendingSearchResult_MembersInjector implements MembersInjector<PageTrendingSearchAdapterModel.TrendingSearchResult> {
  private final javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider;

  public PageTrendingSearchAdapterModel_TrendingSearchResult_MembersInjector(javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    this.activityItemUserNameFormatterProvider = activityItemUserNameFormatterProvider;
  }

  public static MembersInjector<PageTrendingSearchAdapterModel.TrendingSearchResult> create(javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    return new PageTrendingSearchAdapterModel_TrendingSearchResult_MembersInjector(activityItemUserNameFormatterProvider);
  }

  @Override
  public void injectMembers(PageTrendingSearchAdapterModel.TrendingSearchResult instance) {
    injectUserNameFormatter(instance, activityItemUserNameFormatterProvider.get());
  }

  public static void injectUserNameFormatter(PageTrendingSearchAdapterModel.TrendingSearchResult instance, VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter) {
    instance.userNameFormatter = activityItemUserNameFormatter;
  }
}
