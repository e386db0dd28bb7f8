/*
 * Builds a TagsPresenter for Dagger from a WhiteLabelRepository and a ChatInteractor. Each is
 * drawn from its own provider and handed to TagMenuModule.provideTagPresenter.
 */
package com.belredex.allysian.di.module.tags;

import com.belredex.allysian.domain.interactor.chat.ChatInteractor;
import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.tags.TagsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TagMenuModule_ProvideTagPresenterFactory implements Factory<TagsPresenter> {
  private final TagMenuModule module;

  /**
   * A Provider is held instead of a value, so the repository is resolved only when get runs, and
   * again on every call.
   */
  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  private final Provider<ChatInteractor> chatInteractorProvider;

  public TagMenuModule_ProvideTagPresenterFactory(TagMenuModule module, Provider<WhiteLabelRepository> whiteLabelRepositoryProvider, Provider<ChatInteractor> chatInteractorProvider) {
    this.module = module;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.chatInteractorProvider = chatInteractorProvider;
  }

  @Override
  public TagsPresenter get() {
    // The repository is resolved before the interactor, matching the argument order of
    // provideTagPresenter. The module method is invoked on every call.
    return provideTagPresenter(module, whiteLabelRepositoryProvider.get(), chatInteractorProvider.get());
  }

  public static TagMenuModule_ProvideTagPresenterFactory create(TagMenuModule module, Provider<WhiteLabelRepository> whiteLabelRepositoryProvider, Provider<ChatInteractor> chatInteractorProvider) {
    return new TagMenuModule_ProvideTagPresenterFactory(module, whiteLabelRepositoryProvider, chatInteractorProvider);
  }

  public static TagsPresenter provideTagPresenter(TagMenuModule instance, WhiteLabelRepository whiteLabelRepository, ChatInteractor chatInteractor) {
    // Throws NullPointerException if the module method returns null, so the presenter handed out
    // is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideTagPresenter(whiteLabelRepository, chatInteractor));
  }
}
