package com.belredex.allysian.ui.chat_v2.group_info;

import dagger.MembersInjector;

public final class SingleChatInfoActivity_MembersInjector implements MembersInjector<SingleChatInfoActivity> {
  private final javax.inject.Provider<ISingleChatInforPresenter> presenterProvider;

  public SingleChatInfoActivity_MembersInjector(javax.inject.Provider<ISingleChatInforPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SingleChatInfoActivity> create(javax.inject.Provider<ISingleChatInforPresenter> presenterProvider) {
    return new SingleChatInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SingleChatInfoActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SingleChatInfoActivity instance, ISingleChatInforPresenter presenter) {
    instance.presenter = presenter;
  }
}
