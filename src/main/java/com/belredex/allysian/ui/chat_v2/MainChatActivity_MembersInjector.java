package com.belredex.allysian.ui.chat_v2;

import dagger.MembersInjector;

public final class MainChatActivity_MembersInjector implements MembersInjector<MainChatActivity> {
  private final javax.inject.Provider<IMainChatPresenter> presenterProvider;

  public MainChatActivity_MembersInjector(javax.inject.Provider<IMainChatPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainChatActivity> create(javax.inject.Provider<IMainChatPresenter> presenterProvider) {
    return new MainChatActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MainChatActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MainChatActivity instance, IMainChatPresenter presenter) {
    instance.presenter = presenter;
  }
}
