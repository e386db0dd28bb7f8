package com.belredex.allysian.ui.challenges.post;

import com.belredex.allysian.ui.post.IMissionWidgetMetadataGenerator;
import com.belredex.allysian.ui.post.IMissionWidgetViewGenerator;

import dagger.MembersInjector;

public final class ChallengePostDetailsActivity_MembersInjector implements MembersInjector<ChallengePostDetailsActivity> {
  private final javax.inject.Provider<IMissionWidgetMetadataGenerator> missionWidgetMetadataGeneratorProvider;

  private final javax.inject.Provider<IMissionWidgetViewGenerator> missionWidgetViewGeneratorProvider;

  public ChallengePostDetailsActivity_MembersInjector(javax.inject.Provider<IMissionWidgetMetadataGenerator> missionWidgetMetadataGeneratorProvider, javax.inject.Provider<IMissionWidgetViewGenerator> missionWidgetViewGeneratorProvider) {
    this.missionWidgetMetadataGeneratorProvider = missionWidgetMetadataGeneratorProvider;
    this.missionWidgetViewGeneratorProvider = missionWidgetViewGeneratorProvider;
  }

  public static MembersInjector<ChallengePostDetailsActivity> create(javax.inject.Provider<IMissionWidgetMetadataGenerator> missionWidgetMetadataGeneratorProvider, javax.inject.Provider<IMissionWidgetViewGenerator> missionWidgetViewGeneratorProvider) {
    return new ChallengePostDetailsActivity_MembersInjector(missionWidgetMetadataGeneratorProvider, missionWidgetViewGeneratorProvider);
  }

  @Override
  public void injectMembers(ChallengePostDetailsActivity instance) {
    injectMissionWidgetMetadataGenerator(instance, missionWidgetMetadataGeneratorProvider.get());
    injectMissionWidgetViewGenerator(instance, missionWidgetViewGeneratorProvider.get());
  }

  public static void injectMissionWidgetMetadataGenerator(ChallengePostDetailsActivity instance, IMissionWidgetMetadataGenerator missionWidgetMetadataGenerator) {
    instance.missionWidgetMetadataGenerator = missionWidgetMetadataGenerator;
  }

  public static void injectMissionWidgetViewGenerator(ChallengePostDetailsActivity instance, IMissionWidgetViewGenerator missionWidgetViewGenerator) {
    instance.missionWidgetViewGenerator = missionWidgetViewGenerator;
  }
}
