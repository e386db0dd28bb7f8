package com.belredex.allysian.ui.discover.trending.viewholders;

import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;

import dagger.MembersInjector;

public final class PostTrendingSearchViewHolder_MembersInjector implements MembersInjector<PostTrendingSearchViewHolder> {
  private final javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider;

  private final javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemPageNameFormatter> activityItemPageNameFormatterProvider;

  public PostTrendingSearchViewHolder_MembersInjector(
      javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider,
      javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemPageNameFormatter> activityItemPageNameFormatterProvider) {
    this.activityItemUserNameFormatterProvider = activityItemUserNameFormatterProvider;
    this.activityItemPageNameFormatterProvider = activityItemPageNameFormatterProvider;
  }

  public static MembersInjector<PostTrendingSearchViewHolder> create(
      javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider,
      javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemPageNameFormatter> activityItemPageNameFormatterProvider) {
    return new PostTrendingSearchViewHolder_MembersInjector(activityItemUserNameFormatterProvider, activityItemPageNameFormatterProvider);
  }

  @Override
  public void injectMembers(PostTrendingSearchViewHolder instance) {
    injectActivityItemUserNameFormatter(instance, activityItemUserNameFormatterProvider.get());
    injectActivityItemPageNameFormatter(instance, activityItemPageNameFormatterProvider.get());
  }

  public static void injectActivityItemUserNameFormatter(PostTrendingSearchViewHolder instance,
      VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter) {
    instance.activityItemUserNameFormatter = activityItemUserNameFormatter;
  }

  public static void injectActivityItemPageNameFormatter(PostTrendingSearchViewHolder instance,
      VerifiedUserLayoutContract.IActivityItemPageNameFormatter activityItemPageNameFormatter) {
    instance.activityItemPageNameFormatter = activityItemPageNameFormatter;
  }
}
