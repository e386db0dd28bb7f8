/*
 * Dagger members injector that sets the two formatter fields of ActivityViewHolder, one for user
 * names and one for page names. injectMembers calls get() on each provider once per holder, so
 * whether holders share a formatter instance depends on how the providers are scoped. The static
 * inject methods assign the fields directly, so the fields must be visible within this package.
 */
package com.belredex.allysian.ui.home.activitycard;

import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityViewHolder_MembersInjector implements MembersInjector<ActivityViewHolder> {
  private final Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider;

  private final Provider<VerifiedUserLayoutContract.IActivityItemPageNameFormatter> activityItemPageNameFormatterProvider;

  /**
   * Stores the providers without calling them, so no formatter is created until injectMembers
   * runs.
   */
  public ActivityViewHolder_MembersInjector(
      Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider,
      Provider<VerifiedUserLayoutContract.IActivityItemPageNameFormatter> activityItemPageNameFormatterProvider) {
    this.activityItemUserNameFormatterProvider = activityItemUserNameFormatterProvider;
    this.activityItemPageNameFormatterProvider = activityItemPageNameFormatterProvider;
  }

  /**
   * Static factory with the same arguments as the constructor.
   */
  public static MembersInjector<ActivityViewHolder> create(
      Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider,
      Provider<VerifiedUserLayoutContract.IActivityItemPageNameFormatter> activityItemPageNameFormatterProvider) {
    return new ActivityViewHolder_MembersInjector(activityItemUserNameFormatterProvider,
        activityItemPageNameFormatterProvider);
  }

  @Override
  public void injectMembers(ActivityViewHolder instance) {
    // Injects the user-name formatter first and the page-name formatter second, each taken from
    // its own provider.
    injectActivityItemUserNameFormatter(instance, activityItemUserNameFormatterProvider.get());
    injectActivityItemPageNameFormatter(instance, activityItemPageNameFormatterProvider.get());
  }

  public static void injectActivityItemUserNameFormatter(ActivityViewHolder instance,
      VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter) {
    // Assigns the field directly, without checks and without going through a setter.
    instance.activityItemUserNameFormatter = activityItemUserNameFormatter;
  }

  public static void injectActivityItemPageNameFormatter(ActivityViewHolder instance,
      VerifiedUserLayoutContract.IActivityItemPageNameFormatter activityItemPageNameFormatter) {
    instance.activityItemPageNameFormatter = activityItemPageNameFormatter;
  }
}
