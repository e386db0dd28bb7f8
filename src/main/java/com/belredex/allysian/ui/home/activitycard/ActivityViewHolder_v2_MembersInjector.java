/*
 * Fills the two formatter fields of an ActivityViewHolder_v2 from Dagger providers. Callers obtain
 * an instance through create() and then call injectMembers() on each holder. injectMembers() asks
 * each provider for a value at that moment and passes it to the matching static inject method,
 * which assigns the field directly. The static methods can also be called on their own to set a
 * single field.
 */
package com.belredex.allysian.ui.home.activitycard;

import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityViewHolder_v2_MembersInjector implements MembersInjector<ActivityViewHolder_v2> {
    /**
     * The fields are declared page-name first, but the constructor and create() take the user-name
     * provider first, so arguments must be passed in that order.
     */
    private final Provider<VerifiedUserLayoutContract.IActivityItemPageNameFormatter> activityItemPageNameFormatterProvider;
    private final Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider;

    public ActivityViewHolder_v2_MembersInjector(Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider, Provider<VerifiedUserLayoutContract.IActivityItemPageNameFormatter> activityItemPageNameFormatterProvider) {
        this.activityItemUserNameFormatterProvider = activityItemUserNameFormatterProvider;
        this.activityItemPageNameFormatterProvider = activityItemPageNameFormatterProvider;
    }

    public static MembersInjector<ActivityViewHolder_v2> create(Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider, Provider<VerifiedUserLayoutContract.IActivityItemPageNameFormatter> activityItemPageNameFormatterProvider) {
        return new ActivityViewHolder_v2_MembersInjector(activityItemUserNameFormatterProvider, activityItemPageNameFormatterProvider);
    }

    /**
     * Values are fetched from the providers on every call, user-name formatter first; whether each
     * call gets a new formatter depends on how the provider is bound.
     */
    public void injectMembers(ActivityViewHolder_v2 activityViewHolder_v2) {
        injectActivityItemUserNameFormatter(activityViewHolder_v2, this.activityItemUserNameFormatterProvider.get());
        injectActivityItemPageNameFormatter(activityViewHolder_v2, this.activityItemPageNameFormatterProvider.get());
    }

    /**
     * Writes straight to the holder's field, so that field must be accessible from this package.
     */
    public static void injectActivityItemUserNameFormatter(ActivityViewHolder_v2 activityViewHolder_v2, VerifiedUserLayoutContract.IActivityItemUserNameFormatter iActivityItemUserNameFormatter) {
        activityViewHolder_v2.activityItemUserNameFormatter = iActivityItemUserNameFormatter;
    }

    public static void injectActivityItemPageNameFormatter(ActivityViewHolder_v2 activityViewHolder_v2, VerifiedUserLayoutContract.IActivityItemPageNameFormatter iActivityItemPageNameFormatter) {
        activityViewHolder_v2.activityItemPageNameFormatter = iActivityItemPageNameFormatter;
    }
}
