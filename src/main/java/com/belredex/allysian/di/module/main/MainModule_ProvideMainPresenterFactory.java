/*
 * Adapts MainModule.provideMainPresenter to Dagger's Factory interface. Five providers are held:
 * ServerAPI, BadgesRepository, UserLogOut, ChatRoomsRepository and IChatRepository. Each get()
 * resolves all five and passes them through the static method to the module. Because the module
 * builds a new MainPresenter and TrackLogin per call, each get() returns a distinct presenter.
 */
package com.belredex.allysian.di.module.main;

import com.belredex.allysian.data.api.ServerAPI;
import com.belredex.allysian.domain.repository.BadgesRepository;
import com.belredex.allysian.domain.repository.ChatRoomsRepository;
import com.belredex.allysian.domain.repository.IChatRepository;
import com.belredex.allysian.ui.main.MainPresenter;
import com.belredex.allysian.ui.user.UserLogOut;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainPresenterFactory implements Factory<MainPresenter> {
  private final MainModule module;

  private final Provider<ServerAPI> serverAPIProvider;

  /**
   * Used only to build the TrackLogin inside the module; MainPresenter itself never receives it
   * directly.
   */
  private final Provider<BadgesRepository> badgesRepositoryProvider;

  private final Provider<UserLogOut> userLogOutProvider;

  private final Provider<ChatRoomsRepository> chatRoomsRepositoryProvider;

  private final Provider<IChatRepository> chatRepositoryProvider;

  public MainModule_ProvideMainPresenterFactory(MainModule module,
      Provider<ServerAPI> serverAPIProvider, Provider<BadgesRepository> badgesRepositoryProvider,
      Provider<UserLogOut> userLogOutProvider,
      Provider<ChatRoomsRepository> chatRoomsRepositoryProvider,
      Provider<IChatRepository> chatRepositoryProvider) {
    this.module = module;
    this.serverAPIProvider = serverAPIProvider;
    this.badgesRepositoryProvider = badgesRepositoryProvider;
    this.userLogOutProvider = userLogOutProvider;
    this.chatRoomsRepositoryProvider = chatRoomsRepositoryProvider;
    this.chatRepositoryProvider = chatRepositoryProvider;
  }

  @Override
  public MainPresenter get() {
    // Providers are evaluated in argument order, left to right, so any side effects of creating
    // these dependencies happen in that sequence on every call.
    return provideMainPresenter(module, serverAPIProvider.get(), badgesRepositoryProvider.get(), userLogOutProvider.get(), chatRoomsRepositoryProvider.get(), chatRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; the argument order must match the module method's parameter
   * order, since each provider is forwarded positionally.
   */
  public static MainModule_ProvideMainPresenterFactory create(MainModule module,
      Provider<ServerAPI> serverAPIProvider, Provider<BadgesRepository> badgesRepositoryProvider,
      Provider<UserLogOut> userLogOutProvider,
      Provider<ChatRoomsRepository> chatRoomsRepositoryProvider,
      Provider<IChatRepository> chatRepositoryProvider) {
    return new MainModule_ProvideMainPresenterFactory(module, serverAPIProvider, badgesRepositoryProvider, userLogOutProvider, chatRoomsRepositoryProvider, chatRepositoryProvider);
  }

  public static MainPresenter provideMainPresenter(MainModule instance, ServerAPI serverAPI,
      BadgesRepository badgesRepository, UserLogOut userLogOut,
      ChatRoomsRepository chatRoomsRepository, IChatRepository chatRepository) {
    // checkNotNullFromProvides throws NullPointerException if provideMainPresenter ever returns
    // null, which the shown module never does.
    return Preconditions.checkNotNullFromProvides(instance.provideMainPresenter(serverAPI, badgesRepository, userLogOut, chatRoomsRepository, chatRepository));
  }
}
