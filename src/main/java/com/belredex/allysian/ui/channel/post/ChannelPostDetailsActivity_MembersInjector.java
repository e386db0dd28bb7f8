package com.belredex.allysian.ui.channel.post;

import com.belredex.allysian.ui.post.IMissionWidgetMetadataGenerator;
import com.belredex.allysian.ui.post.IMissionWidgetViewGenerator;

import dagger.MembersInjector;

public final class ChannelPostDetailsActivity_MembersInjector implements MembersInjector<ChannelPostDetailsActivity> {
  private final javax.inject.Provider<IMissionWidgetMetadataGenerator> missionWidgetMetadataGeneratorProvider;

  private final javax.inject.Provider<IMissionWidgetViewGenerator> missionWidgetViewGeneratorProvider;

  public ChannelPostDetailsActivity_MembersInjector(javax.inject.Provider<IMissionWidgetMetadataGenerator> missionWidgetMetadataGeneratorProvider, javax.inject.Provider<IMissionWidgetViewGenerator> missionWidgetViewGeneratorProvider) {
    this.missionWidgetMetadataGeneratorProvider = missionWidgetMetadataGeneratorProvider;
    this.missionWidgetViewGeneratorProvider = missionWidgetViewGeneratorProvider;
  }

  public static MembersInjector<ChannelPostDetailsActivity> create(javax.inject.Provider<IMissionWidgetMetadataGenerator> missionWidgetMetadataGeneratorProvider, javax.inject.Provider<IMissionWidgetViewGenerator> missionWidgetViewGeneratorProvider) {
    return new ChannelPostDetailsActivity_MembersInjector(missionWidgetMetadataGeneratorProvider, missionWidgetViewGeneratorProvider);
  }

  @Override
  public void injectMembers(ChannelPostDetailsActivity instance) {
    injectMissionWidgetMetadataGenerator(instance, missionWidgetMetadataGeneratorProvider.get());
    injectMissionWidgetViewGenerator(instance, missionWidgetViewGeneratorProvider.get());
  }

  public static void injectMissionWidgetMetadataGenerator(ChannelPostDetailsActivity instance, IMissionWidgetMetadataGenerator missionWidgetMetadataGenerator) {
    instance.missionWidgetMetadataGenerator = missionWidgetMetadataGenerator;
  }

  public static void injectMissionWidgetViewGenerator(ChannelPostDetailsActivity instance, IMissionWidgetViewGenerator missionWidgetViewGenerator) {
    instance.missionWidgetViewGenerator = missionWidgetViewGenerator;
  }
}
