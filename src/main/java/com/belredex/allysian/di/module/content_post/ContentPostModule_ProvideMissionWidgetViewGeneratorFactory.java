package com.belredex.allysian.di.module.content_post;

import android.content.Context;
import com.belredex.allysian.di.module.app.AppModule;
import com.belredex.allysian.ui.post.IMissionWidgetMetadataGenerator;
import com.belredex.allysian.ui.post.IMissionWidgetViewGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentPostModule_ProvideMissionWidgetViewGeneratorFactory implements Factory<IMissionWidgetViewGenerator> {
  private final ContentPostModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppModule.ILoggerImpl> loggerProvider;

  private final Provider<IMissionWidgetMetadataGenerator> metadataGeneratorProvider;

  public ContentPostModule_ProvideMissionWidgetViewGeneratorFactory(ContentPostModule module, Provider<Context> contextProvider, Provider<AppModule.ILoggerImpl> loggerProvider, Provider<IMissionWidgetMetadataGenerator> metadataGeneratorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.metadataGeneratorProvider = metadataGeneratorProvider;
  }

  @Override
  public IMissionWidgetViewGenerator get() {
    return provideMissionWidgetViewGenerator(module, contextProvider.get(), loggerProvider.get(), metadataGeneratorProvider.get());
  }

  public static ContentPostModule_ProvideMissionWidgetViewGeneratorFactory create(ContentPostModule module, Provider<Context> contextProvider, Provider<AppModule.ILoggerImpl> loggerProvider, Provider<IMissionWidgetMetadataGenerator> metadataGeneratorProvider) {
    return new ContentPostModule_ProvideMissionWidgetViewGeneratorFactory(module, contextProvider, loggerProvider, metadataGeneratorProvider);
  }

  public static IMissionWidgetViewGenerator provideMissionWidgetViewGenerator(ContentPostModule instance, Context context, AppModule.ILoggerImpl logger, IMissionWidgetMetadataGenerator metadataGenerator) {
    return Preconditions.checkNotNullFromProvides(instance.provideMissionWidgetViewGenerator(context, logger, metadataGenerator));
  }
}
