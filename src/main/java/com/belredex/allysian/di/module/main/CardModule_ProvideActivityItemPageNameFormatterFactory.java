/*
 * Adapts CardModule's provideActivityItemPageNameFormatter to Dagger's Factory interface, giving
 * the graph an IActivityItemPageNameFormatter. Its shape mirrors the user-name formatter factory:
 * a module reference and providers for Context and WhiteLabelRepository are stored at
 * construction. Each get() resolves both dependencies and routes them through the static method,
 * which calls the module.
 */
package com.belredex.allysian.di.module.main;

import android.content.Context;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardModule_ProvideActivityItemPageNameFormatterFactory implements Factory<VerifiedUserLayoutContract.IActivityItemPageNameFormatter> {
  private final CardModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  public CardModule_ProvideActivityItemPageNameFormatterFactory(CardModule module,
      Provider<Context> contextProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
  }

  @Override
  public VerifiedUserLayoutContract.IActivityItemPageNameFormatter get() {
    // Each call resolves a fresh Context and repository from the providers and delegates again,
    // with no memoization in this class.
    return provideActivityItemPageNameFormatter(module, contextProvider.get(), whiteLabelRepositoryProvider.get());
  }

  public static CardModule_ProvideActivityItemPageNameFormatterFactory create(CardModule module,
      Provider<Context> contextProvider,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider) {
    return new CardModule_ProvideActivityItemPageNameFormatterFactory(module, contextProvider, whiteLabelRepositoryProvider);
  }

  /**
   * Fails fast through checkNotNullFromProvides, which throws NullPointerException when the module
   * method returns null instead of passing null on to injection sites.
   */
  public static VerifiedUserLayoutContract.IActivityItemPageNameFormatter provideActivityItemPageNameFormatter(
      CardModule instance, Context context, WhiteLabelRepository whiteLabelRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityItemPageNameFormatter(context, whiteLabelRepository));
  }
}
