/*
 * A Dagger factory that builds ProfilePagesPresenter from seven injected dependencies. Each
 * dependency arrives as a javax.inject Provider and is only resolved when get() runs. Every get()
 * call reads each provider once, in constructor-parameter order, and hands the results to
 * newInstance, which calls the presenter constructor. This class holds no cache, so each get()
 * returns a new presenter.
 */
package com.belredex.allysian.ui.groups.profile;

import com.belredex.allysian.domain.repository.ChannelRepository;
import com.belredex.allysian.domain.repository.ContactsRepository;
import com.belredex.allysian.domain.repository.TrainingRepository;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.domain.repository.user.UserProfileRepository;
import com.belredex.allysian.domain.repository.user.UserSecurityRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePagesPresenter_Factory implements Factory<ProfilePagesPresenter> {
  /**
   * One provider per presenter constructor argument, stored as given and resolved only inside
   * get().
   */
  private final Provider<ContactsRepository> contactsRepositoryProvider;

  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<TrainingRepository> trainingRepositoryProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<UserSecurityRepository> userSecurityRepositoryProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<ProfilePagesContract.TextWithUrlManipulator> textWithUrlManipulatorProvider;

  public ProfilePagesPresenter_Factory(
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserSecurityRepository> userSecurityRepositoryProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ProfilePagesContract.TextWithUrlManipulator> textWithUrlManipulatorProvider) {
    this.contactsRepositoryProvider = contactsRepositoryProvider;
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.trainingRepositoryProvider = trainingRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.userSecurityRepositoryProvider = userSecurityRepositoryProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.textWithUrlManipulatorProvider = textWithUrlManipulatorProvider;
  }

  @Override
  public ProfilePagesPresenter get() {
    // Each provider's get() runs on every call, so any scoping of these dependencies comes from
    // the providers themselves.
    return newInstance(
        contactsRepositoryProvider.get(),
        userProfileRepositoryProvider.get(),
        trainingRepositoryProvider.get(),
        channelRepositoryProvider.get(),
        userSecurityRepositoryProvider.get(),
        whiteLabelRepositoryProvider.get(),
        textWithUrlManipulatorProvider.get());
  }

  /**
   * A static entry point that just wraps the seven providers in a new factory, with no checks on
   * them.
   */
  public static ProfilePagesPresenter_Factory create(
      Provider<ContactsRepository> contactsRepositoryProvider,
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<TrainingRepository> trainingRepositoryProvider,
      Provider<ChannelRepository> channelRepositoryProvider,
      Provider<UserSecurityRepository> userSecurityRepositoryProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<ProfilePagesContract.TextWithUrlManipulator> textWithUrlManipulatorProvider) {
    return new ProfilePagesPresenter_Factory(
        contactsRepositoryProvider,
        userProfileRepositoryProvider,
        trainingRepositoryProvider,
        channelRepositoryProvider,
        userSecurityRepositoryProvider,
        whiteLabelRepositoryProvider,
        textWithUrlManipulatorProvider);
  }

  /**
   * Builds a presenter straight from already-resolved dependencies without any providers, passing
   * them in the constructor's parameter order.
   */
  public static ProfilePagesPresenter newInstance(ContactsRepository contactsRepository,
      UserProfileRepository userProfileRepository, TrainingRepository trainingRepository,
      ChannelRepository channelRepository, UserSecurityRepository userSecurityRepository,
      WhiteLabelRepository whiteLabelRepository,
      ProfilePagesContract.TextWithUrlManipulator textWithUrlManipulator) {
    return new ProfilePagesPresenter(contactsRepository, userProfileRepository,
        trainingRepository, channelRepository, userSecurityRepository, whiteLabelRepository,
        textWithUrlManipulator);
  }
}
