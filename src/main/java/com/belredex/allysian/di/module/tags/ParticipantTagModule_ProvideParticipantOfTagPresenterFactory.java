package com.belredex.allysian.di.module.tags;

import com.belredex.allysian.ui.chat.compose.list_participant.ListParticipantOfTagPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ParticipantTagModule_ProvideParticipantOfTagPresenterFactory implements Factory<ListParticipantOfTagPresenter> {
  private final ParticipantTagModule module;

  public ParticipantTagModule_ProvideParticipantOfTagPresenterFactory(ParticipantTagModule module) {
    this.module = module;
  }

  @Override
  public ListParticipantOfTagPresenter get() {
    return provideParticipantOfTagPresenter(module);
  }

  public static ParticipantTagModule_ProvideParticipantOfTagPresenterFactory create(ParticipantTagModule module) {
    return new ParticipantTagModule_ProvideParticipantOfTagPresenterFactory(module);
  }

  public static ListParticipantOfTagPresenter provideParticipantOfTagPresenter(ParticipantTagModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideParticipantOfTagPresenter());
  }
}
