package com.belredex.allysian.di.module.content_post;

import android.content.Context;
import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.ui.post.IMissionWidgetMetadataGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentPostModule_ProvideMissionWidgetMetadataGeneratorFactory implements Factory<IMissionWidgetMetadataGenerator> {
  private final ContentPostModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppModule.ILoggerImpl> loggerProvider;

  private final Provider<AppModule.AppStringResourceManager> stringResourceManagerProvider;

  public ContentPostModule_ProvideMissionWidgetMetadataGeneratorFactory(ContentPostModule module, Provider<Context> contextProvider, Provider<AppModule.ILoggerImpl> loggerProvider, Provider<AppModule.AppStringResourceManager> stringResourceManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.stringResourceManagerProvider = stringResourceManagerProvider;
  }

  @Override
  public IMissionWidgetMetadataGenerator get() {
    return provideMissionWidgetMetadataGenerator(module, contextProvider.get(), loggerProvider.get(), stringResourceManagerProvider.get());
  }

  public static ContentPostModule_ProvideMissionWidgetMetadataGeneratorFactory create(ContentPostModule module, Provider<Context> contextProvider, Provider<AppModule.ILoggerImpl> loggerProvider, Provider<AppModule.AppStringResourceManager> stringResourceManagerProvider) {
    return new ContentPostModule_ProvideMissionWidgetMetadataGeneratorFactory(module, contextProvider, loggerProvider, stringResourceManagerProvider);
  }

  public static IMissionWidgetMetadataGenerator provideMissionWidgetMetadataGenerator(ContentPostModule instance, Context context, AppModule.ILoggerImpl logger, AppModule.AppStringResourceManager stringResourceManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideMissionWidgetMetadataGenerator(context, logger, stringResourceManager));
  }
}
