/*
 * Builds a VerifiedUserLayoutPresenter from a white-label repository and a user-name formatter,
 * each taken from its own provider, through LayoutModule.provideVerifiedUserLayoutPresenter. The
 * formatter provider can be the factory from the formatter file, so building a presenter also
 * builds a formatter. No presenter is cached, and every get call produces the module's fresh
 * result.
 */
package com.belredex.allysian.di.module.layout;

import com.belredex.allysian.domain.repository.WhiteLabelRepository;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;
import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutModule_ProvideVerifiedUserLayoutPresenterFactory
    implements Factory<VerifiedUserLayoutPresenter> {
  private final LayoutModule module;

  private final Provider<WhiteLabelRepository> whiteLabelRepositoryProvider;

  /**
   * Queried once per get call. If it is the formatter factory, each presenter gets a formatter
   * made for that call.
   */
  private final Provider<VerifiedUserLayoutContract.UserNameFormatter> userNameFormatterProvider;

  public LayoutModule_ProvideVerifiedUserLayoutPresenterFactory(
      LayoutModule module,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<VerifiedUserLayoutContract.UserNameFormatter> userNameFormatterProvider) {
    this.module = module;
    this.whiteLabelRepositoryProvider = whiteLabelRepositoryProvider;
    this.userNameFormatterProvider = userNameFormatterProvider;
  }

  @Override
  public VerifiedUserLayoutPresenter get() {
    // The repository is resolved before the formatter because of left-to-right argument
    // evaluation. The module's result must be non-null, or a NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(
        module.provideVerifiedUserLayoutPresenter(
            whiteLabelRepositoryProvider.get(), userNameFormatterProvider.get()));
  }

  public static LayoutModule_ProvideVerifiedUserLayoutPresenterFactory create(
      LayoutModule module,
      Provider<WhiteLabelRepository> whiteLabelRepositoryProvider,
      Provider<VerifiedUserLayoutContract.UserNameFormatter> userNameFormatterProvider) {
    return new LayoutModule_ProvideVerifiedUserLayoutPresenterFactory(
        module, whiteLabelRepositoryProvider, userNameFormatterProvider);
  }

  /**
   * Proxies {@link LayoutModule#provideVerifiedUserLayoutPresenter(WhiteLabelRepository,
   * VerifiedUserLayoutContract.UserNameFormatter)}.
   */
  public static VerifiedUserLayoutPresenter provideVerifiedUserLayoutPresenter(
      LayoutModule instance,
      WhiteLabelRepository whiteLabelRepository,
      VerifiedUserLayoutContract.UserNameFormatter userNameFormatter) {
    // Direct entry point for callers that already hold both dependencies. It keeps the same null
    // check.
    return Preconditions.checkNotNullFromProvides(
        instance.provideVerifiedUserLayoutPresenter(whiteLabelRepository, userNameFormatter));
  }
}
