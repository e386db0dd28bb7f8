package com.belredex.allysian.ui.chat.compose;

import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;

import dagger.MembersInjector;

public final class ContactsAdapter_ViewHolder_MembersInjector implements MembersInjector<ContactsAdapter.ViewHolder> {
  private final javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider;

  public ContactsAdapter_ViewHolder_MembersInjector(javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    this.activityItemUserNameFormatterProvider = activityItemUserNameFormatterProvider;
  }

  public static MembersInjector<ContactsAdapter.ViewHolder> create(javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    return new ContactsAdapter_ViewHolder_MembersInjector(activityItemUserNameFormatterProvider);
  }

  @Override
  public void injectMembers(ContactsAdapter.ViewHolder instance) {
    injectActivityItemUserNameFormatter(instance, activityItemUserNameFormatterProvider.get());
  }

  public static void injectActivityItemUserNameFormatter(ContactsAdapter.ViewHolder instance, VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter) {
    instance.activityItemUserNameFormatter = activityItemUserNameFormatter;
  }
}
