package com.belredex.allysian.di.module.participant;

import com.belredex.allysian.ui.chat.details.group.EditParticipantPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditParticipantsModule_ProvideParticipantListPresenterFactory implements Factory<EditParticipantPresenter> {
  private final EditParticipantsModule module;

  public EditParticipantsModule_ProvideParticipantListPresenterFactory(EditParticipantsModule module) {
    this.module = module;
  }

  @Override
  public EditParticipantPresenter get() {
    return provideParticipantListPresenter(module);
  }

  public static EditParticipantsModule_ProvideParticipantListPresenterFactory create(EditParticipantsModule module) {
    return new EditParticipantsModule_ProvideParticipantListPresenterFactory(module);
  }

  public static EditParticipantPresenter provideParticipantListPresenter(EditParticipantsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideParticipantListPresenter());
  }
}
