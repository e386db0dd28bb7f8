package com.belredex.allysian.live_stream.implementations;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.livestream.ILiveStreamListContract;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DefaultLiveStreamDLHelper_MembersInjector implements MembersInjector<DefaultLiveStreamDLHelper> {
  private final Provider<ILiveStreamListContract.Presenter> presenterProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  public DefaultLiveStreamDLHelper_MembersInjector(
      Provider<ILiveStreamListContract.Presenter> presenterProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
  }

  public static MembersInjector<DefaultLiveStreamDLHelper> create(
      Provider<ILiveStreamListContract.Presenter> presenterProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    return new DefaultLiveStreamDLHelper_MembersInjector(presenterProvider, whiteLabelRepositoryProvider);
  }

  @Override
  public void injectMembers(DefaultLiveStreamDLHelper instance) {
    injectPresenter(instance, presenterProvider.get());
    injectWhiteLabelRepository(instance, whiteLabelRepositoryProvider.get());
  }

  public static void injectPresenter(DefaultLiveStreamDLHelper instance,
      ILiveStreamListContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectWhiteLabelRepository(DefaultLiveStreamDLHelper instance,
      WhiteLabelRepository whiteLabelRepository) {
    instance.whiteLabelRepository = whiteLabelRepository;
  }
}
