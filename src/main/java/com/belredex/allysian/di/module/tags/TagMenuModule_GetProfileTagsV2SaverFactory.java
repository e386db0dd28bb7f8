/*
 * Produces the profile tags saver for Dagger by taking a logger from its provider and passing it
 * to TagMenuModule.getProfileTagsV2Saver. A null result is rejected.
 */
package com.belredex.allysian.di.module.tags;

import com.belredex.allysian.data.database.homedata.tagsv2.interfaces.ITagsV2SaverForProfile;
import com.belredex.allysian.di.module.app.AppModule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TagMenuModule_GetProfileTagsV2SaverFactory implements Factory<ITagsV2SaverForProfile> {
  private final TagMenuModule module;

  private final Provider<AppModule.ILoggerImpl> loggerProvider;

  public TagMenuModule_GetProfileTagsV2SaverFactory(TagMenuModule module, Provider<AppModule.ILoggerImpl> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ITagsV2SaverForProfile get() {
    // The logger is fetched on each call; this factory caches neither the logger nor the saver it
    // returns.
    return getProfileTagsV2Saver(module, loggerProvider.get());
  }

  public static TagMenuModule_GetProfileTagsV2SaverFactory create(TagMenuModule module, Provider<AppModule.ILoggerImpl> loggerProvider) {
    return new TagMenuModule_GetProfileTagsV2SaverFactory(module, loggerProvider);
  }

  /**
   * This is static so a caller holding a module and a logger can build the saver without a factory
   * instance.
   */
  public static ITagsV2SaverForProfile getProfileTagsV2Saver(TagMenuModule instance, AppModule.ILoggerImpl logger) {
    return Preconditions.checkNotNullFromProvides(instance.getProfileTagsV2Saver(logger));
  }
}
