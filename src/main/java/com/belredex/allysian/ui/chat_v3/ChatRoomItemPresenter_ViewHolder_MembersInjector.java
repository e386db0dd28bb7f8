package com.belredex.allysian.ui.chat_v3;

import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;

import dagger.MembersInjector;

public final class ChatRoomItemPresenter_ViewHolder_MembersInjector implements MembersInjector<ChatRoomItemPresenter.ViewHolder> {
  private final javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider;

  public ChatRoomItemPresenter_ViewHolder_MembersInjector(javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    this.activityItemUserNameFormatterProvider = activityItemUserNameFormatterProvider;
  }

  public static MembersInjector<ChatRoomItemPresenter.ViewHolder> create(javax.inject.Provider<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> activityItemUserNameFormatterProvider) {
    return new ChatRoomItemPresenter_ViewHolder_MembersInjector(activityItemUserNameFormatterProvider);
  }

  @Override
  public void injectMembers(ChatRoomItemPresenter.ViewHolder instance) {
    injectActivityItemUserNameFormatter(instance, activityItemUserNameFormatterProvider.get());
  }

  public static void injectActivityItemUserNameFormatter(ChatRoomItemPresenter.ViewHolder instance, VerifiedUserLayoutContract.IActivityItemUserNameFormatter activityItemUserNameFormatter) {
    instance.activityItemUserNameFormatter = activityItemUserNameFormatter;
  }
}
