/*
 * Supplies ILiveStreamListContract.Presenter instances to Dagger by calling
 * LiveStreamModule.provideLiveStreamPresenter with a Context taken from its provider.
 */
package com.belredex.allysian.di.module;

import android.content.Context;

import com.belredex.allysian.ui.livestream.ILiveStreamListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveStreamModule_ProvideLiveStreamPresenterFactory implements Factory<ILiveStreamListContract.Presenter> {
  private final LiveStreamModule module;

  private final Provider<Context> contextProvider;

  public LiveStreamModule_ProvideLiveStreamPresenterFactory(LiveStreamModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ILiveStreamListContract.Presenter get() {
    // Resolves the Context on each call and calls the module method again, so this class itself
    // caches nothing.
    return provideLiveStreamPresenter(module, contextProvider.get());
  }

  public static LiveStreamModule_ProvideLiveStreamPresenterFactory create(LiveStreamModule module,
      Provider<Context> contextProvider) {
    return new LiveStreamModule_ProvideLiveStreamPresenterFactory(module, contextProvider);
  }

  public static ILiveStreamListContract.Presenter provideLiveStreamPresenter(LiveStreamModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null presenter fails here rather than where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveStreamPresenter(context));
  }
}
