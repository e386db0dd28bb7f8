/*
 * Adapts CardModule's provideActivityItemNameFormatter to Dagger's Factory interface so the graph
 * can supply an IActivityItemUserNameFormatter. The constructor, or create, stores the module and
 * two providers. Each get() resolves a Context and a WhiteLabelRepository and passes them to the
 * static provide method, which calls the module and rejects a null result.
 */
package com.belredex.allysian.di.module.main;

import android.content.Context;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardModule_ProvideActivityItemNameFormatterFactory implements Factory<VerifiedUserLayoutContract.IActivityItemUserNameFormatter> {
  private final CardModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  public CardModule_ProvideActivityItemNameFormatterFactory(CardModule module,
      Provider<Context> contextProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
  }

  @Override
  public VerifiedUserLayoutContract.IActivityItemUserNameFormatter get() {
    // Both providers are queried on every call, left to right, and nothing is cached here, so any
    // reuse of the formatter depends on the module method or on the providers passed in.
    return provideActivityItemNameFormatter(module, contextProvider.get(), whiteLabelRepositoryProvider.get());
  }

  public static CardModule_ProvideActivityItemNameFormatterFactory create(CardModule module,
      Provider<Context> contextProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    return new CardModule_ProvideActivityItemNameFormatterFactory(module, contextProvider, whiteLabelRepositoryProvider);
  }

  /**
   * Static so callers holding the module can bypass the factory; checkNotNullFromProvides throws
   * NullPointerException if the module returns null, so a null formatter never reaches the graph.
   */
  public static VerifiedUserLayoutContract.IActivityItemUserNameFormatter provideActivityItemNameFormatter(
      CardModule instance, Context context, WhiteLabelRepository whiteLabelRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityItemNameFormatter(context, whiteLabelRepository));
  }
}
