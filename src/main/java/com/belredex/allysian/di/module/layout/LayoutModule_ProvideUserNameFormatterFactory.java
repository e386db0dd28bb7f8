/*
 * Builds a VerifiedUserLayoutContract.UserNameFormatter by fetching a Context from its provider
 * and passing it to LayoutModule.provideUserNameFormatter. Because each get call invokes the
 * module method again, callers get whatever that method returns on every call.
 */
package com.belredex.allysian.di.module.layout;

import android.content.Context;

import com.belredex.allysian.ui.layout.verified_user.VerifiedUserLayoutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutModule_ProvideUserNameFormatterFactory
    implements Factory<VerifiedUserLayoutContract.UserNameFormatter> {
  private final LayoutModule module;

  private final Provider<Context> contextProvider;

  public LayoutModule_ProvideUserNameFormatterFactory(
      LayoutModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VerifiedUserLayoutContract.UserNameFormatter get() {
    // The Context is fetched at call time rather than at construction. A null formatter from the
    // module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.provideUserNameFormatter(contextProvider.get()));
  }

  public static LayoutModule_ProvideUserNameFormatterFactory create(
      LayoutModule module, Provider<Context> contextProvider) {
    return new LayoutModule_ProvideUserNameFormatterFactory(module, contextProvider);
  }

  /** Proxies {@link LayoutModule#provideUserNameFormatter(Context)}. */
  public static VerifiedUserLayoutContract.UserNameFormatter provideUserNameFormatter(
      LayoutModule instance, Context context) {
    // Skips the provider and applies the same non-null rule to a Context the caller already holds.
    return Preconditions.checkNotNullFromProvides(instance.provideUserNameFormatter(context));
  }
}
