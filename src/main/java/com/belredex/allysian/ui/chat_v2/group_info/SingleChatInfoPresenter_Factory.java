package com.belredex.allysian.ui.chat_v2.group_info;

import dagger.internal.Factory;

/**
 * Builds the presenter of the one-to-one chat info screen; it takes no arguments.
 */
public final class SingleChatInfoPresenter_Factory implements Factory<ISingleChatInforPresenter> {
  private static final SingleChatInfoPresenter_Factory INSTANCE = new SingleChatInfoPresenter_Factory();

  @Override
  public ISingleChatInforPresenter get() {
    return newInstance();
  }

  public static SingleChatInfoPresenter_Factory create() {
    return INSTANCE;
  }

  public static ISingleChatInforPresenter newInstance() {
    return new SingleChatInfoPresenter();
  }
}
