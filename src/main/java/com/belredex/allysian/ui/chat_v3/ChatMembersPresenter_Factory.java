package com.belredex.allysian.ui.chat_v3;

import dagger.internal.Factory;

/**
 * Builds a ChatMembersPresenter through its no-argument @Inject constructor.
 */
public final class ChatMembersPresenter_Factory implements Factory<ChatMembersPresenter> {
  @Override
  public ChatMembersPresenter get() {
    return newInstance();
  }

  public static ChatMembersPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChatMembersPresenter newInstance() {
    return new ChatMembersPresenter();
  }

  private static final class InstanceHolder {
    private static final ChatMembersPresenter_Factory INSTANCE = new ChatMembersPresenter_Factory();
  }
}
