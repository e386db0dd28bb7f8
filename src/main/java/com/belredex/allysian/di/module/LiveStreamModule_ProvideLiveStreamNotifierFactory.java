package com.belredex.allysian.di.module;

import android.content.Context;
import com.belredex.allysian.live_stream.interfaces.ILiveStreamNotifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveStreamModule_ProvideLiveStreamNotifierFactory implements Factory<ILiveStreamNotifier> {
  private final LiveStreamModule module;

  private final Provider<Context> contextProvider;

  public LiveStreamModule_ProvideLiveStreamNotifierFactory(LiveStreamModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ILiveStreamNotifier get() {
    return provideLiveStreamNotifier(module, contextProvider.get());
  }

  public static LiveStreamModule_ProvideLiveStreamNotifierFactory create(LiveStreamModule module, Provider<Context> contextProvider) {
    return new LiveStreamModule_ProvideLiveStreamNotifierFactory(module, contextProvider);
  }

  public static ILiveStreamNotifier provideLiveStreamNotifier(LiveStreamModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveStreamNotifier(context));
  }
}
