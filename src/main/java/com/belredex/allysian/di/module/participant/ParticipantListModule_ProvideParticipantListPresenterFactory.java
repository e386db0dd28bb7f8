package com.belredex.allysian.di.module.participant;

import com.belredex.allysian.ui.chat.details.group.ParticipantListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParticipantListModule_ProvideParticipantListPresenterFactory implements Factory<ParticipantListPresenter> {
  private final ParticipantListModule module;

  public ParticipantListModule_ProvideParticipantListPresenterFactory(ParticipantListModule module) {
    this.module = module;
  }

  @Override
  public ParticipantListPresenter get() {
    return provideParticipantListPresenter(module);
  }

  public static ParticipantListModule_ProvideParticipantListPresenterFactory create(ParticipantListModule module) {
    return new ParticipantListModule_ProvideParticipantListPresenterFactory(module);
  }

  public static ParticipantListPresenter provideParticipantListPresenter(ParticipantListModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideParticipantListPresenter());
  }
}
