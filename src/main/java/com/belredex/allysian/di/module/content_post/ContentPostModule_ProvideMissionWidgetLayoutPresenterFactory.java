package com.belredex.allysian.di.module.content_post;

import android.content.Context;
import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.ui.post.MissionWidgetLayoutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentPostModule_ProvideMissionWidgetLayoutPresenterFactory implements Factory<MissionWidgetLayoutContract.Presenter> {
  private final ContentPostModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppModule.ILoggerImpl> loggerProvider;

  private final Provider<AppModule.AppStringResourceManager> stringResourceManagerProvider;

  public ContentPostModule_ProvideMissionWidgetLayoutPresenterFactory(ContentPostModule module, Provider<Context> contextProvider, Provider<AppModule.ILoggerImpl> loggerProvider, Provider<AppModule.AppStringResourceManager> stringResourceManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.stringResourceManagerProvider = stringResourceManagerProvider;
  }

  @Override
  public MissionWidgetLayoutContract.Presenter get() {
    return provideMissionWidgetLayoutPresenter(module, contextProvider.get(), loggerProvider.get(), stringResourceManagerProvider.get());
  }

  public static ContentPostModule_ProvideMissionWidgetLayoutPresenterFactory create(ContentPostModule module, Provider<Context> contextProvider, Provider<AppModule.ILoggerImpl> loggerProvider, Provider<AppModule.AppStringResourceManager> stringResourceManagerProvider) {
    return new ContentPostModule_ProvideMissionWidgetLayoutPresenterFactory(module, contextProvider, loggerProvider, stringResourceManagerProvider);
  }

  public static MissionWidgetLayoutContract.Presenter provideMissionWidgetLayoutPresenter(ContentPostModule instance, Context context, AppModule.ILoggerImpl logger, AppModule.AppStringResourceManager stringResourceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideMissionWidgetLayoutPresenter(context, logger, stringResourceManager));
  }
}
